/*
 * Writes the earbuds' reply to the play/pause command to the log under the "DeviceModelImpl" tag.
 * The kind picks the command name that starts each line.
 */
package app.playback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.Logger;

/**
 * The result of the play/pause toggle sent to the earbuds (kind 9). The earbuds' answer is only
 * logged.
 */
public final class PlaybackCallback implements OnRcspActionCallback {
    public final int kind;

    public PlaybackCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 9 has a name. Any other kind is accepted by the constructor but throws
     * IllegalStateException on the first reply, because both callbacks call this first.
     */
    private String command() {
        switch (kind) {
            case 9:
                return "iD3MusicPlayOrPause";
            default:
                throw new IllegalStateException("PlaybackCallback: kind " + kind + " sends no command");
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
