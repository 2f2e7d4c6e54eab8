package app.viewmodel;

import android.app.Activity;

import com.evvivo.audio.data.response.CommonResponse;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves three roles, chosen by the constructor:
 * <ul>
 * <li>(callback, kind): a server reply handed on as a result. Kind 0: onSuccess(true) when the
 * request succeeded with error code 0, onFailure() otherwise (HTTP error, no body, non-zero code,
 * no connection).</li>
 * <li>(activity): the start of a picture selection from that screen; the screen is held weakly.</li>
 * <li>(): the audio settings handed to the SDK at start-up, with nothing set.</li>
 * </ul>
 */
public final class AudioConfig implements Callback<CommonResponse> {
    public final int kind;
    public final ResultCallback callback;
    public final WeakReference<Activity> activity;

    public AudioConfig(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.activity = null;
    }

    public AudioConfig(Activity activity) {
        this.kind = -1;
        this.callback = null;
        this.activity = new WeakReference<>(activity);
    }

    public AudioConfig() {
        this.kind = -1;
        this.callback = null;
        this.activity = null;
    }

    /** The screen a picture selection was started from, or null once it is gone. */
    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        switch (kind) {
            case 0: {
                CommonResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getErrorCode() == 0) {
                    callback.onSuccess(Boolean.TRUE);
                } else {
                    callback.onFailure();
                }
                return;
            }
            default:
                throw new IllegalStateException("AudioConfig: kind " + kind + " takes no reply");
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        switch (kind) {
            case 0:
                callback.onFailure();
                return;
            default:
                throw new IllegalStateException("AudioConfig: kind " + kind + " takes no reply");
        }
    }
}
