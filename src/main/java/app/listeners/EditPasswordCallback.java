/*
 * Receives the result of the password-change request and also serves as the dialog listener that
 * closes the edit-password screen. A missing body or a network failure goes to the holder's
 * onFailure. Any parsed body goes to onSuccess, and its error code only decides whether a debug or
 * an error line is logged. Confirm and cancel both finish the activity held in the holder.
 */
package app.listeners;

import app.dialogs.DialogActionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.callback2.ActivityHolder;
import logging.Logger;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.ui.EditPasswordActivity;

public final class EditPasswordCallback implements DialogActionListener, Callback {

    /**
     * Holder whose target must be an EditPasswordActivity, because both dialog callbacks cast it
     * without checking.
     */
    public final ActivityHolder resultCallback;

    public EditPasswordCallback(ActivityHolder resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onConfirm() {
        ((EditPasswordActivity) resultCallback.target).finish();
    }

    @Override
    public void onFailure(Call apiCall, Throwable t) {
        Logger.debug("UserViewModel", "editPassword " + t);
        resultCallback.onFailure();
    }

    @Override
    public void onCancel() {
        ((EditPasswordActivity) resultCallback.target).finish();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Logger.debug("UserViewModel", "editPassword " + response);
        CommonResponse body = (CommonResponse) response.body();
        if (body == null) {
            resultCallback.onFailure();
            return;
        }
        // onSuccess runs before the error code is looked at, so a body with a nonzero code is also
        // passed on as a success.
        resultCallback.onSuccess(body);
        if (body.getErrorCode() == 0) {
            Logger.debug("UserViewModel", "editPassword SUCCESS " + body.getMessage());
        } else {
            Logger.error("UserViewModel", "editPassword error " + body.getMessage());
        }
    }
}
