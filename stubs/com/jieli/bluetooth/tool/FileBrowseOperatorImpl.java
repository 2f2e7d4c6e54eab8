// Stand-in for the Jieli Bluetooth SDK's FileBrowseOperatorImpl: the file-browse operator bound to a JL_BluetoothManager; this app browses no device files.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.filebrowse.interfaces.FileBrowseOperator;

public class FileBrowseOperatorImpl implements FileBrowseOperator {
    private final IBluetoothManager manager;

    public FileBrowseOperatorImpl(IBluetoothManager manager) {
        this.manager = manager;
    }

    public IBluetoothManager getManager() {
        return manager;
    }

    public BluetoothDevice getConnectedDevice() {
        return manager.getConnectedDevice();
    }
}
