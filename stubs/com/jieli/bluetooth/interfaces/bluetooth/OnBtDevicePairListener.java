// Stand-in for the Jieli Bluetooth SDK's OnBtDevicePairListener: the progress of pairing a device.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BaseError;

public interface OnBtDevicePairListener {
    void onPairStatus(boolean isPairing, boolean isSuccess);

    void onPairError(BluetoothDevice device, BaseError error);
}
