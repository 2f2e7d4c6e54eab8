package app.callbacks;

import com.evvivo.audio.ui.LoginActivity;

import app.dialogs.CountrySelectListener;
import databinding.LoginBinding;

/**
 * Country picker result; {@code kind} picks whose. Kind 20: the login screen's area code, which
 * its login request reads back.
 */
public final class ActionCallback implements CountrySelectListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelect(String country) {
        switch (kind) {
            case 20:
                ((LoginBinding) ((LoginActivity) target).binding).tvAreaCode.setText("+" + country);
                return;
            default:
                throw new IllegalStateException("ActionCallback: kind " + kind + " selects nothing");
        }
    }
}
