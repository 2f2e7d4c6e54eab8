/*
 * Serves the login screen as two kinds of callback: a Retrofit callback for the verification-code
 * request and a success listener for the sign-in request. A sign-in success launches the returned
 * pending intent through the activity's googleSignInLauncher. A code response that succeeds at the
 * HTTP level with error code 0 greys out and disables the get-code button, starts the countdown
 * timer and shows a success tip; every other code-request outcome shows a failure tip.
 */
package app.listeners;

import android.content.IntentSender;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.LoginActivity;

import databinding.LoginBinding;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback, OnSuccessListener {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure is logged with the throwable's message and shown to the user as a
        // network error tip.
        LoginActivity activity = this.activity;
        String tag = activity.tag;
        String prefix = "error = ";
        String message = t.getMessage();
        String info = prefix + message;
        Logger.error(tag, info);
        String error = activity.getString(R.string.network_error);
        boolean success = false;
        activity.showTip(error, success);
    }

    @Override
    public void onSuccess(Object obj) {
        LoginActivity activity = this.activity;
        BeginSignInResult result = (BeginSignInResult) obj;
        String tag = activity.tag;
        String message = "beginSignIn onSuccess";
        Logger.debug(tag, message);
        // A null result is only logged; nothing is launched.
        if (result != null) {
            IntentSender intentSender = result.getPendingIntent().getIntentSender();
            // The request carries no fill-in intent and a zero flag mask and values, so the intent
            // is sent as returned.
            IntentSenderRequest req = new IntentSenderRequest(intentSender, null, 0, 0);
            ActivityResultLauncher launcher = activity.googleSignInLauncher;
            launcher.launch(req);
        }
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        LoginActivity activity = this.activity;
        okhttp3.Response httpResult = apiResponse.raw();
        // HTTP success is checked on the raw OkHttp response before the body is read; a non-2xx
        // reply shows the generic request-failed tip.
        boolean success_1 = httpResult.isSuccessful();
        if (success_1) {
            CommonResponse resp = (CommonResponse) apiResponse.body();
            String tag = activity.tag;
            String key = "sendVerifyCode = ";
            String str = String.valueOf(resp);
            String info = key + str;
            Logger.debug(tag, info);
            int errorCode = 0;
            // Error code 0 means success here; a missing body and any other code both fall to the
            // failure tip.
            if (resp != null && resp.getErrorCode() == errorCode) {
                LoginBinding b = (LoginBinding) activity.binding;
                TextView button = b.tvGetVcode;
                boolean enabled = false;
                button.setEnabled(enabled);
                LoginBinding b2 = (LoginBinding) activity.binding;
                TextView button2 = b2.tvGetVcode;
                int sendButtonRes2 = R.drawable.shape_555555_radius_30;
                button2.setBackgroundResource(sendButtonRes2);
                LoginBinding b3 = (LoginBinding) activity.binding;
                TextView button3 = b3.tvGetVcode;
                Resources resources = activity.getResources();
                int lineColorRes = R.color.line_color;
                int lineColor = resources.getColor(lineColorRes);
                button3.setTextColor(lineColor);
                // The countdown starts only after the button has been disabled and restyled.
                activity.codeCountdownTimer.start();
                String success2 = activity.getString(R.string.get_vcode_success);
                boolean success3 = true;
                activity.showTip(success2, success3);
            } else {
                // A non-zero code is turned into text by ResponseCode.getCodeString, so the tip
                // names the server's error rather than a generic failure.
                String code = resp == null
                        ? activity.getString(R.string.requset_failed)
                        : ResponseCode.getCodeString(activity, resp.getErrorCode());
                boolean success4 = false;
                activity.showTip(code, success4);
            }
        } else {
            String failed = activity.getString(R.string.requset_failed);
            boolean success5 = false;
            activity.showTip(failed, success5);
        }
    }
}
