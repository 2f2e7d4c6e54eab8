// Stand-in for the Jieli Bluetooth SDK's OnBtDiscoveryListener: the results of a device scan.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;

public interface OnBtDiscoveryListener {
    void onDiscoveryStatus(boolean isBle, boolean isStarted);

    void onDiscovery(BluetoothDevice device, BleScanMessage message);

    void onShowProductDialog(BluetoothDevice device, BleScanMessage message);

    void onDiscoveryError(BaseError error);
}
