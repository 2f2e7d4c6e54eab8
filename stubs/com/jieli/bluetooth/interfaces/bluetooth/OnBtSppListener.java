// Stand-in for the Jieli Bluetooth SDK's OnBtSppListener: the SPP link of a device.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface OnBtSppListener {
    void onSppConnected(BluetoothDevice device);
}
