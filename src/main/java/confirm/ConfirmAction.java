package confirm;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.dialogs.DialogActionListener;

/**
 * Dialog buttons; {@code kind} picks the action. Kind 1: Bluetooth is off on the first-pair page,
 * so confirming opens the Bluetooth settings.
 */
public final class ConfirmAction implements DialogActionListener {
    public final Object target;
    public final int kind;

    public ConfirmAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 1:
                ((Fragment) target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            default:
                throw new IllegalStateException("ConfirmAction: kind " + kind + " confirms nothing");
        }
    }

    @Override
    public void onCancel() {
    }
}
