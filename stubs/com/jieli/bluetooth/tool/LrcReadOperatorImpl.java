// Stand-in for the Jieli Bluetooth SDK's LrcReadOperatorImpl: the lyric-read operator bound to a JL_BluetoothManager; this app reads no lyrics.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.filebrowse.interfaces.lrc.LrcReadOperator;

public class LrcReadOperatorImpl implements LrcReadOperator {
    private final IBluetoothManager manager;

    public LrcReadOperatorImpl(IBluetoothManager manager) {
        this.manager = manager;
    }

    public IBluetoothManager getManager() {
        return manager;
    }

    public BluetoothDevice getConnectedDevice() {
        return manager.getConnectedDevice();
    }
}
