/*
 * Handles the two buttons of the password-change screen, chosen by type: 0 closes the screen and
 * any other value validates and submits. Submission reads the old and new password fields and
 * checks each against the same format. It stops with an error dialog on the first field that
 * fails, checking the old password first. When both pass, both are encoded and sent through the
 * view model's API, and the reply reaches EditPasswordCallback.
 */
package app.listeners;

import android.view.View;

import app.callback2.ActivityHolder;
import app.viewmodel.ImageUploadViewModel;
import databinding.EditPasswordBinding;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.EditPasswordActivity;

public final class EditPasswordSubmitListener implements View.OnClickListener {
    public final int type;
    public final EditPasswordActivity activity;

    public EditPasswordSubmitListener(EditPasswordActivity editPasswordActivity, int i) {
        this.type = i;
        this.activity = editPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                EditPasswordActivity editPasswordActivity = this.activity;
                String valueOf = String.valueOf(((EditPasswordBinding) editPasswordActivity.binding).oldPassword.getText());
                String valueOf2 = String.valueOf(((EditPasswordBinding) editPasswordActivity.binding).newPassword.getText());
                // The format is a letter followed by 5 to 15 letters or digits, so 6 to 16
                // characters in total. For example, "a12345" passes, "12345a" fails for its
                // leading digit, and "abc12" fails for being only 5 characters.
                if (!com.bumptech.glide.StringAndIntentHelper.matches(valueOf, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    // The method returns right after the dialog, so no request is sent while
                    // either field is malformed.
                    editPasswordActivity.showResultDialog(false, editPasswordActivity.getString(R.string.password_format_error), null);
                    return;
                }
                if (!com.bumptech.glide.StringAndIntentHelper.matches(valueOf2, "^[a-zA-Z][0-9a-zA-Z]{5,15}$")) {
                    editPasswordActivity.showResultDialog(false, editPasswordActivity.getString(R.string.password_format_error), null);
                    return;
                }
                ImageUploadViewModel imageUploadViewModel = editPasswordActivity.passwordViewModel;
                ActivityHolder activityHolder = new ActivityHolder(editPasswordActivity, 15);
                // Both values are encoded before sending; the result is delivered to
                // EditPasswordCallback, which reports back through the holder.
                imageUploadViewModel.api.editPassword(com.bumptech.glide.HeaderAndPasswordHelper.encodePassword(valueOf), com.bumptech.glide.HeaderAndPasswordHelper.encodePassword(valueOf2)).enqueue(new EditPasswordCallback(activityHolder));
                return;
        }
    }
}
