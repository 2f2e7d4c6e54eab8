// Stand-in for the Jieli Bluetooth SDK's OnBtBleListener: the BLE link of a device.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface OnBtBleListener {
    void onBleConnected(BluetoothDevice device);
}
