package app.music;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.Logger;

/**
 * The result of asking the earbuds for the playing track's ID3 info (kind 9); the info itself
 * arrives as an RCSP event. The earbuds' answer is only logged.
 */
public final class MusicInfoCallback implements OnRcspActionCallback {
    public final int kind;

    public MusicInfoCallback(int kind) {
        this.kind = kind;
    }

    private String command() {
        switch (kind) {
            case 9:
                return "getID3MusicInfo";
            default:
                throw new IllegalStateException("MusicInfoCallback: kind " + kind + " sends no command");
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
