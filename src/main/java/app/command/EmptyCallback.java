package app.command;

import com.evvivo.audio.data.response.CommonResponse;

import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for a request whose reply changes nothing on screen; {@code kind} names the request in
 * the log. Kind 14: signing out (the session is cleared locally without waiting for the reply).
 */
public final class EmptyCallback implements Callback<CommonResponse> {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    private String request() {
        switch (kind) {
            case 14:
                return "logout";
            default:
                throw new IllegalStateException("EmptyCallback: no request for kind " + kind);
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        Logger.info("UserViewModel", request() + " = " + response.body());
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        Logger.error("UserViewModel", request() + " error = " + t.getMessage());
    }
}
