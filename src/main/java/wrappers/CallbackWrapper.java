package wrappers;

import com.evvivo.audio.data.response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.viewmodel.ResultCallback;

/**
 * Hands a server reply on to a ResultCallback; {@code kind} picks how. Kind 3 (registration):
 * any reply with a body goes to onSuccess whole, so that the receiver can show the message of its
 * error code; an HTTP error, an empty body or no connection goes to onFailure.
 */
public final class CallbackWrapper implements Callback<CommonResponse> {
    public final ResultCallback callback;
    public final int kind;

    public CallbackWrapper(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        switch (kind) {
            case 3: {
                CommonResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure();
                }
                return;
            }
            default:
                throw new IllegalStateException("CallbackWrapper: no reply handling for kind " + kind);
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure();
    }
}
