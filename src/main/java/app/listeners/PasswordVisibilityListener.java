/*
 * Switches a password field on the password-change screen between masked and plain text when its
 * toggle is checked or cleared. Type 0 acts on the old password, and any other value acts on the
 * new password. Only changes made while the toggle is pressed are applied. After each switch, the
 * caret is moved to the end of the text.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;

import databinding.EditPasswordBinding;
import com.evvivo.audio.ui.EditPasswordActivity;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final EditPasswordActivity activity;

    public PasswordVisibilityListener(EditPasswordActivity editPasswordActivity, int i) {
        this.type = i;
        this.activity = editPasswordActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                EditPasswordActivity editPasswordActivity2 = this.activity;
                editPasswordActivity2.getClass();
                // isPressed is true only while the user is touching the button, so checked-state
                // changes made in code leave the field as it is.
                if (compoundButton.isPressed()) {
                    // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144),
                    // which shows the text. 129 is TYPE_CLASS_TEXT plus
                    // TYPE_TEXT_VARIATION_PASSWORD (128), which masks it.
                    if (z) {
                        ((EditPasswordBinding) editPasswordActivity2.binding).oldPassword.setInputType(145);
                    } else {
                        ((EditPasswordBinding) editPasswordActivity2.binding).oldPassword.setInputType(129);
                    }
                    EditText editText = ((EditPasswordBinding) editPasswordActivity2.binding).oldPassword;
                    // Changing the input type can move the caret, so the selection is set to the
                    // text length to keep typing at the end. For example, the caret goes to 8 for
                    // an eight-character entry.
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            default:
                EditPasswordActivity editPasswordActivity3 = this.activity;
                if (compoundButton.isPressed()) {
                    if (z) {
                        ((EditPasswordBinding) editPasswordActivity3.binding).newPassword.setInputType(145);
                    } else {
                        ((EditPasswordBinding) editPasswordActivity3.binding).newPassword.setInputType(129);
                    }
                    EditText editText2 = ((EditPasswordBinding) editPasswordActivity3.binding).newPassword;
                    // The new-password field gets the same caret move as the old one after its
                    // input type changes.
                    editText2.setSelection(editText2.getText().length());
                    return;
                }
                return;
        }
    }
}
