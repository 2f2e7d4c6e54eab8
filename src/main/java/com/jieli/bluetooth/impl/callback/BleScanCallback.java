/*
 * Carries one BLE scan result, a device plus its parsed scan message, and when applied to a
 * discovery listener forwards both through OnBtDiscoveryListenerHelper to one of two dispatch
 * methods chosen by mode.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;

public final class BleScanCallback implements OnBtDiscoveryListenerHelper.CallbackImpl {

    public final BluetoothDevice device;
    public final BleScanMessage scanMessage;

    // 0 selects the first dispatch, any other value the second
    public final int mode;

    public BleScanCallback(BluetoothDevice device, BleScanMessage scanMessage, int mode) {
        this.mode = mode;
        this.device = device;
        this.scanMessage = scanMessage;
    }

    @Override
    public final void onCallback(OnBtDiscoveryListener callback) {
        // The fields are final and set once, so one instance can be applied to any number of
        // listeners and each gets identical arguments.
        switch (mode) {
            case 0: OnBtDiscoveryListenerHelper.callbackDeviceFound(device, scanMessage, callback);
                break;
            default: OnBtDiscoveryListenerHelper.callbackShowScanMessage(device, scanMessage, callback);
                break;
        }
    }
}
