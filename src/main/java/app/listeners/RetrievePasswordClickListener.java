/*
 * Drives the password reset screen's buttons by mode. Mode 0 goes back, mode 1 requests a
 * verification code, mode 2 submits the reset, and any other mode opens country code selection.
 * Input is checked before any request, and the first problem is shown through showResultDialog.
 * Valid input goes through the view model or its API, with callbacks bound to the activity.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.HeaderAndPasswordHelper;
import com.bumptech.glide.StringAndIntentHelper;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.RetrievePasswordActivity;

import app.dispatch.CallbackAdapter;
import databinding.RetrievePasswordBinding;
import app.dialogs.CountryCodeDialog;
import app.audio.dispatch.DispatchWrapper;
import finder.DeviceFindHolder;
import app.listener.ContextHelper;
import model.EqPresetDefaults;
import app.viewmodel.ImageUploadViewModel;

public final class RetrievePasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final RetrievePasswordActivity activity;

    public RetrievePasswordClickListener(final RetrievePasswordActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final RetrievePasswordActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                final String account = String.valueOf(((RetrievePasswordBinding) activity.binding).tvUserId.getText());
                // Code type 2 marks a reset request, as opposed to the 1 sent by registration.
                final String codeType = String.valueOf(2);
                final String language = String.valueOf(EqPresetDefaults.fromLocale(ContextHelper.getLocale(activity)));
                final String countryCode = String.valueOf(((RetrievePasswordBinding) activity.binding).tvAreaCode.getText());
                // An empty account gets its own message before the format check runs.
                if (StringAndIntentHelper.isEmpty(account)) {
                    activity.showResultDialog(false, activity.getString(R.string.user_id_empty_tips), null);
                }
                else if (!StringAndIntentHelper.matches(account, "")) {
                    activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                }
                else {
                    activity.viewModel.sendVerifyCode(countryCode, account, codeType, language, new CallbackAdapter(activity, 21));
                }
                return;
            }
            case 2: {
                final String countryCode = String.valueOf(((RetrievePasswordBinding) activity.binding).tvAreaCode.getText());
                final String account = String.valueOf(((RetrievePasswordBinding) activity.binding).tvUserId.getText());
                final String verificationCode = String.valueOf(((RetrievePasswordBinding) activity.binding).tvVcode.getText());
                final String password = String.valueOf(((RetrievePasswordBinding) activity.binding).tvPassword.getText());
                // Unlike registration there is no agreement check. Validation order is account
                // format, code, then password format, and the first failure wins.
                if (!StringAndIntentHelper.matches(account, "")) {
                    activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                }
                else if (StringAndIntentHelper.isEmpty(verificationCode) || verificationCode.length() < 4) {
                    // A code that is empty or under 4 characters fails. This screen shows the
                    // verification-code format message rather than the one registration uses.
                    activity.showResultDialog(false, activity.getString(R.string.vcode_format_error), null);
                }
                else if (!StringAndIntentHelper.matches(password, "")) {
                    activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
                }
                else {
                    final ImageUploadViewModel viewModel = activity.viewModel;
                    final DispatchWrapper dispatchWrapper = new DispatchWrapper(activity, 20);
                    final String plainCountryCode = countryCode.replace("+", "");
                    final String encodedPassword = HeaderAndPasswordHelper.encodePassword(password);
                    // The same encoded password fills both password arguments. Every plus sign is
                    // removed from the country code first, so "+1" becomes "1".
                    viewModel.api.resetPassword(plainCountryCode, account, verificationCode, encodedPassword, encodedPassword).enqueue(dispatchWrapper);
                }
                return;
            }
            // Mode 3 and any other unlisted value open the country code picker. It is created once
            // and then reused, and the isAdded check blocks a second show while it is visible.
            default: {
                if (activity.countryCodeDialog == null) {
                    activity.countryCodeDialog = new CountryCodeDialog();
                }
                if (!activity.countryCodeDialog.isAdded()) {
                    final CountryCodeDialog dialog = activity.countryCodeDialog;
                    dialog.listener = new DeviceFindHolder(activity, 17);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
        }
    }
}
