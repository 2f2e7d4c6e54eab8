/*
 * Drives the registration screen's buttons by mode. Mode 0 requests a verification code, mode 1
 * submits the form, mode 2 opens country code selection, mode 3 goes back, and any other mode
 * opens login. Both request paths validate input first and report the first problem through
 * showResultDialog without any network call. Valid input goes to the view model or its API, with
 * callbacks bound to the activity. The country code dialog is created once and reused on later
 * taps.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.HeaderAndPasswordHelper;
import com.bumptech.glide.StringAndIntentHelper;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;

import app.callback2.ActivityHolder;
import app.libversion.DispatchingCallback;
import common.ViewEffects;
import databinding.RegisterBinding;
import app.dialogs.CountryCodeDialog;
import finder.DeviceFindHolder;
import app.listener.ContextHelper;
import model.EqPresetDefaults;
import app.navigation.ActivityNavigator;
import app.viewmodel.ImageUploadViewModel;
import views.ViewUtils;
import wrappers.CallbackWrapper;

public final class RegisterClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterClickListener(final RegisterActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final RegisterActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final String account = String.valueOf(((RegisterBinding) activity.binding).tvUserId.getText());
                // Code type 1 is sent for registration; RetrievePasswordClickListener sends 2 for
                // its own code requests.
                final String codeType = String.valueOf(1);
                final String language = String.valueOf(EqPresetDefaults.fromLocale(ContextHelper.getLocale(activity)));
                final String countryCode = String.valueOf(((RegisterBinding) activity.binding).tvAreaCode.getText());
                // Emptiness is checked before format, so an empty field gets the more specific
                // empty-account message.
                if (StringAndIntentHelper.isEmpty(account)) {
                    activity.showResultDialog(false, activity.getString(R.string.user_id_empty_tips), null);
                }
                else if (!StringAndIntentHelper.matches(account, "")) {
                    activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                }
                else {
                    activity.viewModel.sendVerifyCode(countryCode, account, codeType, language, new DispatchingCallback(activity, 21));
                }
                return;
            }
            case 1: {
                // The agreement box must be checked before any field is read. Otherwise the box
                // shakes and a toast explains what is missing.
                if (!((RegisterBinding) activity.binding).cbUserAgreeCheck.isChecked()) {
                    ViewEffects.shake(((RegisterBinding) activity.binding).cbUserAgreeCheck);
                    ViewUtils.showToast(activity, activity.getString(R.string.agree_policy_tip));
                }
                else {
                    final String countryCode = String.valueOf(((RegisterBinding) activity.binding).tvAreaCode.getText());
                    final String account = String.valueOf(((RegisterBinding) activity.binding).tvUserId.getText());
                    final String verificationCode = String.valueOf(((RegisterBinding) activity.binding).tvVcode.getText());
                    final String password = String.valueOf(((RegisterBinding) activity.binding).tvPassword.getText());
                    // Checks run in the order account, code, password, and only the first failure
                    // is reported.
                    if (!StringAndIntentHelper.matches(account, "")) {
                        activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                    }
                    else if (StringAndIntentHelper.isEmpty(verificationCode) || verificationCode.length() < 4) {
                        activity.showResultDialog(false, activity.getString(R.string.vcode_error), null);
                    }
                    else if (!StringAndIntentHelper.matches(password, "")) {
                        activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
                    }
                    else {
                        final ImageUploadViewModel viewModel = activity.viewModel;
                        final DeviceFindHolder callback = new DeviceFindHolder(activity, 16);
                        // Only the encoded password is sent. Every plus sign is removed from the
                        // country code, so "+86" becomes "86".
                        final String encodedPassword = HeaderAndPasswordHelper.encodePassword(password);
                        final String plainCountryCode = countryCode.replace("+", "");
                        viewModel.api.register(plainCountryCode, account, verificationCode, encodedPassword).enqueue(new CallbackWrapper(callback, 3));
                    }
                }
                return;
            }
            case 2: {
                // Created lazily and kept on the activity, so later taps reuse the same dialog and
                // only replace its listener.
                if (activity.countryCodeDialog == null) {
                    activity.countryCodeDialog = new CountryCodeDialog();
                }
                // Stops a second show while the dialog is already added, for example on a double
                // tap.
                if (!activity.countryCodeDialog.isAdded()) {
                    final CountryCodeDialog dialog = activity.countryCodeDialog;
                    dialog.listener = new ActivityHolder(activity, 17);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 3: {
                activity.finish();
                return;
            }
            // Mode 4 and any other unlisted value open the login screen.
            default: {
                ActivityNavigator.start(activity, LoginActivity.class);
                return;
            }
        }
    }
}
