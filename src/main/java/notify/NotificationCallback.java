/*
 * Logs the earbuds' reply to a command under the DeviceModelImpl tag, naming the command from
 * kind; both callbacks only log and ignore the device argument.
 */
package notify;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.Logger;

/**
 * The result of asking the earbuds to push ID3 track changes (kind 9). The earbuds' answer is only
 * logged.
 */
public final class NotificationCallback implements OnRcspActionCallback {
    public final int kind;

    /**
     * The kind isn't checked here, so an unknown kind fails only once a reply arrives.
     */
    public NotificationCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 9 has a name; any other kind throws IllegalStateException from inside onSuccess or
     * onError.
     */
    private String command() {
        switch (kind) {
            case 9:
                return "openID3MusicNotification";
            default:
                throw new IllegalStateException("NotificationCallback: kind " + kind + " sends no command");
        }
    }

    @Override
    public void onSuccess(BluetoothDevice device, Object message) {
        Logger.info("DeviceModelImpl", command() + " onSuccess " + message);
    }

    @Override
    public void onError(BluetoothDevice device, BaseError error) {
        Logger.info("DeviceModelImpl", command() + " onError " + error);
    }
}
