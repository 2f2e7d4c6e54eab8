/*
 * Handles clicks on the email binding screen, chosen by type. Type 0 goes back, 1 checks the email
 * and code and binds the email, 2 checks the email and requests a verification code, and any other
 * type opens the country code picker. Input is read fresh from the binding's text fields on each
 * click. A failed check shows an error through showResultDialog and sends no request.
 */
package app.listeners;

import android.view.View;

import app.audio.dispatch.DispatchWrapper;
import model.EqPresetDefaults;
import databinding.EditEmailBinding;
import app.dialogs.CountryCodeDialog;
import app.dispatch.CallbackAdapter;
import app.libversion.DispatchingCallback;
import app.listener.ContextHelper;
import app.viewmodel.ImageUploadViewModel;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.EditEmailActivity;

public final class EditEmailClickListener implements View.OnClickListener {
    public final int type;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1: {
                String countryCode = String.valueOf(((EditEmailBinding) activity.binding).areaCodeTv.getText());
                String email = String.valueOf(((EditEmailBinding) activity.binding).userIdEt.getText());
                String verifyCode = String.valueOf(((EditEmailBinding) activity.binding).codeEt.getText());
                if (!com.bumptech.glide.StringAndIntentHelper.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                } else if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(verifyCode) && verifyCode.length() >= 4) {
                    ImageUploadViewModel viewModel = activity.viewModel;
                    CallbackAdapter callback = new CallbackAdapter(activity, 18);
                    // The plus sign is stripped for binding, so +86 is sent as 86. The verify code
                    // request in case 2 sends the field text unchanged.
                    String phoneCode = countryCode.replace("+", "");
                    viewModel.api.bindEmail(phoneCode, email, verifyCode).enqueue(new android.support.v4.media.session.r_2(11, callback, email));
                } else {
                    activity.showResultDialog(false, activity.getString(R.string.vcode_format_error), null);
                }
                return;
            }
            case 2: {
                String countryCode = String.valueOf(((EditEmailBinding) activity.binding).areaCodeTv.getText());
                String email = String.valueOf(((EditEmailBinding) activity.binding).userIdEt.getText());
                if (com.bumptech.glide.StringAndIntentHelper.isEmpty(email)) {
                    activity.showResultDialog(false, activity.getString(R.string.user_id_empty_tips), null);
                } else if (!com.bumptech.glide.StringAndIntentHelper.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    activity.showResultDialog(false, activity.getString(R.string.mobile_number_or_email_format_error), null);
                } else {
                    // The third argument is the fixed string 3. The language argument comes from
                    // EqPresetDefaults.fromLocale on the activity's current locale, and the result
                    // goes to CallbackAdapter kind 17.
                    activity.viewModel.sendVerifyCode(countryCode, email, String.valueOf(3), String.valueOf(EqPresetDefaults.fromLocale(ContextHelper.getLocale(activity))), new CallbackAdapter(activity, 17));
                }
                return;
            }
            default:
                // The picker is created on first use and kept on the activity. Later clicks reuse
                // it, and its listener is set again each time.
                if (activity.countryDialog == null) {
                    activity.countryDialog = new CountryCodeDialog();
                }
                if (!activity.countryDialog.isAdded()) {
                    CountryCodeDialog dialog = activity.countryDialog;
                    dialog.listener = new DispatchWrapper(activity, 15);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
        }

    }
}
