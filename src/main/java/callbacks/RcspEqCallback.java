package callbacks;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.dialogs.DialogActionListener;
import logging.Logger;

/**
 * Callbacks that only report; {@code kind} picks the role:
 * <ul>
 * <li>9: closing the earbuds' ID3 music notification (the outcome is logged);</li>
 * <li>10: the request for the earbuds' EQ (the EQ itself arrives as an RCSP event; the request's
 * outcome is logged);</li>
 * <li>11: the OK of the "stop the music first" notice on the upgrade screen, which only closes
 * it.</li>
 * </ul>
 */
public final class RcspEqCallback implements OnRcspActionCallback, DialogActionListener {
    public final int kind;

    public RcspEqCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        switch (kind) {
            case 9:
                Logger.info("DeviceModelImpl", "closeID3MusicNotification onSuccess");
                return;
            case 10:
                Logger.info("EqModelImpl", "getEqInfo onSuccess");
                return;
            default:
                throw new IllegalStateException("RcspEqCallback: kind " + kind + " sends no command");
        }
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        switch (kind) {
            case 9:
                Logger.info("DeviceModelImpl", "closeID3MusicNotification onError " + error);
                return;
            case 10:
                Logger.info("EqModelImpl", "getEqInfo onError " + error);
                return;
            default:
                throw new IllegalStateException("RcspEqCallback: kind " + kind + " sends no command");
        }
    }

    @Override
    public void onConfirm() {
        if (kind != 11) {
            throw new IllegalStateException("RcspEqCallback: kind " + kind + " confirms nothing");
        }
    }

    @Override
    public void onCancel() {
    }
}
