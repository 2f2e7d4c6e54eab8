/*
 * Every edit in a login, register or password-reset form ends in that screen's own button check,
 * run from afterTextChanged so the check reads the fields with the edit already in place; the
 * other two hooks stay empty, and one watcher instance can be added to each field of the same
 * form.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;

/**
 * Text watcher shared by the fields of one form; after each edit it rechecks the form's button.
 * Kind 2: LoginActivity, kind 3: RegisterActivity, kind 4: RetrievePasswordActivity.
 */
public final class y2_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public y2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 2:
                ((LoginActivity) target).updateLoginButtonState();
                return;
            case 3:
                ((RegisterActivity) target).updateRegisterButton();
                return;
            case 4:
                ((RetrievePasswordActivity) target).updateSubmitButton();
                return;
            default:
                // A kind outside 2 to 4 throws on the first edit instead of leaving the button
                // unchanged.
                throw new IllegalStateException("y2_2: no form for kind " + kind);
        }
    }
}
