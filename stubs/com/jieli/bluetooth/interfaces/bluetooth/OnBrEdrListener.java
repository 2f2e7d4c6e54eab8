// Stand-in for the Jieli Bluetooth SDK's OnBrEdrListener: the classic (BR/EDR) link of a device.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

public interface OnBrEdrListener {
    void onDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids);
}
