package app.task;

import com.evvivo.audio.data.response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.viewmodel.ResultCallback;

/**
 * Turns a plain server reply into a result: onSuccess(true) when the request succeeded with error
 * code 0, onFailure() otherwise (HTTP error, no body, non-zero code, or no connection).
 */
public final class TaskListener implements Callback<CommonResponse> {
    public final ResultCallback callback;

    public TaskListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        CommonResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getErrorCode() == 0) {
            callback.onSuccess(Boolean.TRUE);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure();
    }
}
