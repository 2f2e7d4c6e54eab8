/*
 * Handles the reply to a login request for the login screen. In both modes an HTTP success with
 * error code 0 starts HomeActivity and finishes the login screen, and every other outcome shows a
 * failure tip. The modes differ only in when the loading dialog is hidden: mode 0 hides it on each
 * failure path and leaves it up on success while the screen finishes, whereas any other mode hides
 * it before looking at the response.
 */
package app.listeners;

import com.evvivo.audio.R;
import com.evvivo.audio.data.response.LoginResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.HomeActivity;
import com.evvivo.audio.ui.LoginActivity;

import app.navigation.ActivityNavigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback {
    public final int mode;
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call c, Throwable t) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Mode 0 shows the network-error tip before hiding the loading dialog, the other
                // mode hides it first; both end with the dialog hidden and the tip shown.
                String error = activity.getString(R.string.network_error);
                boolean success = false;
                activity.showTip(error, success);
                activity.hideLoadingDialog();
                break;
            default:
                activity.hideLoadingDialog();
                String network = activity.getString(R.string.network_error);
                boolean success2 = false;
                activity.showTip(network, success2);
        }
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                okhttp3.Response httpResult = apiResponse.raw();
                boolean success = httpResult.isSuccessful();
                // The raw OkHttp response decides HTTP success; a non-2xx status shows the generic
                // request-failed tip without reading the body.
                if (success) {
                    LoginResponse response = (LoginResponse) apiResponse.body();
                    int errCode = 0;
                    // Success needs a body and error code 0; a null body gives the request-failed
                    // text, and any other code is converted by ResponseCode.getCodeString.
                    if (response != null && response.getErrorCode() == errCode) {
                        Class homeClass = HomeActivity.class;
                        ActivityNavigator.start(activity, homeClass);
                        activity.finish();
                    } else {
                        activity.hideLoadingDialog();
                        String code = response == null
                                ? activity.getString(R.string.requset_failed)
                                : ResponseCode.getCodeString(activity, response.getErrorCode());
                        boolean failed = false;
                        activity.showTip(code, failed);
                    }
                } else {
                    activity.hideLoadingDialog();
                    String requestFailed = activity.getString(R.string.requset_failed);
                    boolean failed2 = false;
                    activity.showTip(requestFailed, failed2);
                }
                break;
            default:
                // Hidden first, so none of the paths below leaves the loading dialog showing.
                activity.hideLoadingDialog();
                okhttp3.Response httpResult2 = apiResponse.raw();
                boolean success2 = httpResult2.isSuccessful();
                if (success2) {
                    int errCode2 = 0;
                    LoginResponse response2 = (LoginResponse) apiResponse.body();
                    if (response2 != null && response2.getErrorCode() == errCode2) {
                        Class mainClass = HomeActivity.class;
                        ActivityNavigator.start(activity, mainClass);
                        activity.finish();
                    } else {
                        LoginResponse response4 = (LoginResponse) apiResponse.body();
                        // A null body gives the request-failed text; otherwise the error code is
                        // turned into text by ResponseCode.getCodeString.
                        String desc = response4 == null
                                ? activity.getString(R.string.requset_failed)
                                : ResponseCode.getCodeString(activity, response4.getErrorCode());
                        boolean show = false;
                        activity.showTip(desc, show);
                    }
                } else {
                    String msg = activity.getString(R.string.requset_failed);
                    boolean show2 = false;
                    activity.showTip(msg, show2);
                }
        }
    }
}
