/*
 * Toggles whether a password field shows its text when a show-password button changes state, for
 * the login, register and password-retrieval screens, and otherwise relays the change to a chip's
 * internal listener. The constructor's mode picks the branch and tells onCheckedChanged how to
 * cast the stored view: 0 expects a LoginActivity, 1 a RegisterActivity, 2 a
 * RetrievePasswordActivity, and any other value a Chip, so a mismatched pair throws
 * ClassCastException on the first change. The three password branches share one sequence: set the
 * input type from the checked flag, then move the cursor to the end of the text.
 */
package app.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.chip.Chip;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;

import databinding.LoginBinding;
import databinding.RegisterBinding;
import databinding.RetrievePasswordBinding;

// Input type 145 shows the password as plain text, 129 masks it.
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; values 0 to 2 select a screen, and every other value selects the chip
     * relay.
     */
    public final int mode;
    /**
     * Held as KeyEvent.Callback so one field can carry either an activity or a Chip; each branch
     * casts it to the type its mode requires.
     */
    public final KeyEvent.Callback view;

    public CheckedChangeListener(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (mode) {
            case 0:
                LoginActivity activity = (LoginActivity) view;
                // A change is acted on only while the button reports pressed, so a setChecked call
                // from code without a touch leaves the field's input type and cursor as they are.
                boolean pressed = button.isPressed();
                if (pressed) {
                    if (checked) {
                        LoginBinding loginBinding = (LoginBinding) activity.binding;
                        loginBinding.tvPassword.setInputType(145);
                    } else {
                        LoginBinding loginBinding2 = (LoginBinding) activity.binding;
                        loginBinding2.tvPassword.setInputType(129);
                    }
                    // After the type change the selection is placed after the last character, so a
                    // 6-character password leaves the cursor at index 6 and an empty field puts it
                    // at 0.
                    LoginBinding loginBinding3 = (LoginBinding) activity.binding;
                    EditText inputView = loginBinding3.tvPassword;
                    LoginBinding loginBinding4 = (LoginBinding) activity.binding;
                    EditText inputView2 = loginBinding4.tvPassword;
                    Editable text = inputView2.getText();
                    int length = text.length();
                    inputView.setSelection(length);
                }
                break;
            case 1:
                // Same steps as the login branch, applied to the register screen's binding.
                RegisterActivity activity2 = (RegisterActivity) view;
                boolean pressed2 = button.isPressed();
                if (pressed2) {
                    if (checked) {
                        RegisterBinding registerBinding = (RegisterBinding) activity2.binding;
                        registerBinding.tvPassword.setInputType(145);
                    } else {
                        RegisterBinding registerBinding2 = (RegisterBinding) activity2.binding;
                        registerBinding2.tvPassword.setInputType(129);
                    }
                    RegisterBinding registerBinding3 = (RegisterBinding) activity2.binding;
                    EditText inputView3 = registerBinding3.tvPassword;
                    RegisterBinding registerBinding4 = (RegisterBinding) activity2.binding;
                    EditText inputView4 = registerBinding4.tvPassword;
                    Editable text2 = inputView4.getText();
                    int length2 = text2.length();
                    inputView3.setSelection(length2);
                }
                break;
            case 2:
                // Same steps again for the password-retrieval screen, with the two input types
                // held in locals before they are set.
                RetrievePasswordActivity activity3 = (RetrievePasswordActivity) view;
                boolean pressed3 = button.isPressed();
                if (pressed3) {
                    if (checked) {
                        RetrievePasswordBinding binding = (RetrievePasswordBinding) activity3.binding;
                        EditText field = binding.tvPassword;
                        int visiblePassword = 145;
                        field.setInputType(visiblePassword);
                    } else {
                        RetrievePasswordBinding binding2 = (RetrievePasswordBinding) activity3.binding;
                        EditText field2 = binding2.tvPassword;
                        int hiddenPassword = 129;
                        field2.setInputType(hiddenPassword);
                    }
                    RetrievePasswordBinding binding3 = (RetrievePasswordBinding) activity3.binding;
                    EditText inputView5 = binding3.tvPassword;
                    RetrievePasswordBinding binding4 = (RetrievePasswordBinding) activity3.binding;
                    EditText inputView6 = binding4.tvPassword;
                    Editable text3 = inputView6.getText();
                    int length3 = text3.length();
                    inputView5.setSelection(length3);
                }
                break;
            default:
                // Relays to the chip's own listener when one is set; with none set, the change is
                // dropped here.
                Chip chip = (Chip) view;
                CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListenerInternal;
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                }
        }
    }
}
