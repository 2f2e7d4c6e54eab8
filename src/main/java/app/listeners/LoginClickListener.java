/*
 * Dispatches every click on the login screen, with the constructor's mode choosing the action.
 * Modes open the retrieve-password or register screens, switch the login mode, request a
 * verification code, clear the password, attempt a login, open the country-code picker or toggle
 * the login type, and any unlisted mode calls switchLoginMode with 3. Most actions hand off to
 * LoginActivity methods or ActivityNavigator, while the verification-code branch validates the
 * user name here and sends the request with a LoginCallback for the reply.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;

import databinding.LoginBinding;
import app.callbacks.ActionCallback;
import app.listener.ContextHelper;
import app.dialogs.CountryCodeDialog;
import model.EqPresetDefaults;
import app.navigation.ActivityNavigator;
import com.bumptech.glide.StringAndIntentHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                Class clazz = RetrievePasswordActivity.class;
                ActivityNavigator.start(activity, clazz);
                break;
            case 1:
                activity.switchLoginMode(4, true);
                break;
            case 2:
                LoginBinding binding = (LoginBinding) activity.binding;
                EditText et = binding.tvUserId;
                CharSequence text = et.getText();
                String userName = String.valueOf(text);

                int type = 4;
                // The request sends type 4, the picked country code and the resolved preset code,
                // all as strings.
                String param2 = String.valueOf(type);

                // The preset code comes from EqPresetDefaults.fromLocale applied to the activity's
                // locale.
                String param3 = String.valueOf(EqPresetDefaults.fromLocale(ContextHelper.getLocale(activity)));

                String param4 = String.valueOf(binding.tvAreaCode.getText());

                // An empty user name shows one tip, a name failing the pattern shows another, and
                // a request is sent only when both checks pass; the parameters above are built
                // either way.
                boolean empty = StringAndIntentHelper.isEmpty(userName);
                if (empty) {
                    String message = activity.getString(R.string.user_id_empty_tips);
                    boolean show = false;
                    activity.showTip(message, show);
                } else if (!StringAndIntentHelper.matches(userName, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    String message2 = activity.getString(R.string.mobile_number_or_email_format_error);
                    boolean show2 = false;
                    activity.showTip(message2, show2);
                } else {
                    LoginCallback callback = new LoginCallback(activity);
                    // Arguments go in the order area code, user name, type, preset code;
                    // LoginCallback shows the outcome.
                    activity.viewModel.sendVerifyCode(param4, userName, param2, param3, callback);
                }
                break;
            case 3:
                Class clazz2 = RegisterActivity.class;
                ActivityNavigator.start(activity, clazz2);
                break;
            case 4:
                LoginBinding binding2 = (LoginBinding) activity.binding;
                EditText et2 = binding2.tvPassword;
                String empty2 = "";
                // Clears only the password field; the user id is left as typed.
                et2.setText(empty2);
                break;
            case 5:
                activity.attemptLogin();
                break;
            case 6:
                // Mode 6 opens the same register screen as mode 3.
                Class clazz3 = RegisterActivity.class;
                ActivityNavigator.start(activity, clazz3);
                break;
            case 7:
                CountryCodeDialog dialog = activity.unusedClient;
                // The country-code dialog is created on first use and stored in
                // activity.unusedClient, so later clicks reuse that one instance.
                if (dialog == null) {
                    activity.unusedClient = new CountryCodeDialog();
                }
                CountryCodeDialog dialog2 = activity.unusedClient;
                boolean added = dialog2.isAdded();
                // Skipped when the dialog is already added, so a second tap while it is open does
                // nothing; the listener is reattached before each show.
                if (!added) {
                    CountryCodeDialog dialog3 = activity.unusedClient;
                    ActionCallback dispatch = new ActionCallback(activity, 20);
                    dialog3.listener = dispatch;
                    CountryCodeDialog dialog4 = activity.unusedClient;
                    FragmentManager manager = activity.getSupportFragmentManager();
                    String tag = activity.tag;
                    dialog4.show(manager, tag);
                }
                break;
            case 8:
                int checked = activity.loginType;
                // Toggles loginType: 1 becomes 2, and 2 or any other value becomes 1; false is
                // passed as switchLoginMode's second argument.
                int result = checked == 1 ? 2 : 1;
                boolean reset = false;
                activity.switchLoginMode(result, reset);
                break;
            default:
                activity.switchLoginMode(3, true);
        }
    }
}
