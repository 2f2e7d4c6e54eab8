/*
 * Writes each success or error reply to a track-skip command to the log under the
 * "DeviceModelImpl" tag. The log text is named after the command chosen by kind.
 */
package app.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.Logger;

/**
 * The result of a track skip sent to the earbuds: kind 8 next, kind 9 previous. The earbuds'
 * answer is only logged.
 */
public final class CommandCallback implements OnRcspActionCallback {
    public final int kind;

    public CommandCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Here kind 9 means previous, while in PlaybackCallback kind 9 means play/pause; the numbers
     * hold only within each class. Other kinds throw IllegalStateException at the first reply.
     */
    private String command() {
        switch (kind) {
            case 8:
                return "iD3MusicPlayNext";
            case 9:
                return "iD3MusicPlayPrev";
            default:
                throw new IllegalStateException("CommandCallback: kind " + kind + " sends no command");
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
