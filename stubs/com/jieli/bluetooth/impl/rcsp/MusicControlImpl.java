// Stand-in for the Jieli Bluetooth SDK's MusicControlImpl: the phone-music (ID3) calls this app makes.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

/**
 * The music playing on the phone, as the earbuds see it. The answers carry no result: the new
 * title, artist and play state arrive as onID3MusicInfo / onMusicStatusChange events.
 */
class MusicControlImpl extends AuxControlImpl {
    public MusicControlImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        super(bluetoothManager, option);
    }

    public void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetID3MusicInfoCmd(), new BooleanRcspActionCallback(callback));
    }

    public void iD3MusicPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildMusicControlCmd(CommandBuilder.MUSIC_PLAY_OR_PAUSE), new BooleanRcspActionCallback(callback));
    }

    public void iD3MusicPlayPrev(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildMusicControlCmd(CommandBuilder.MUSIC_PREV), new BooleanRcspActionCallback(callback));
    }

    public void iD3MusicPlayNext(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildMusicControlCmd(CommandBuilder.MUSIC_NEXT), new BooleanRcspActionCallback(callback));
    }

    public void openID3MusicNotification(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildID3PushCmd(true), new BooleanRcspActionCallback(callback));
    }

    public void closeID3MusicNotification(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildID3PushCmd(false), new BooleanRcspActionCallback(callback));
    }

    /** Rings the buds (op 1) or stops them (op 0); way 0 = both, 1 = left, 2 = right. */
    public void searchDev(BluetoothDevice device, int op, int timeoutSec, int way, int player, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSearchDevCmd(op, timeoutSec, way, player), new BooleanRcspActionCallback(callback));
    }
}
