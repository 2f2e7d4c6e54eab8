// Stand-in for the Jieli Bluetooth SDK's OnBtDiscoveryListenerHelper: keeps OnBtDiscoveryListener listeners and calls them on the main thread.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class OnBtDiscoveryListenerHelper extends CbBasicHelper<OnBtDiscoveryListener> {

    public interface CallbackImpl {
        void onCallback(OnBtDiscoveryListener callback);
    }

    public void callbackEvent(CallbackImpl impl) {
        if (impl != null) postCbEvent(impl::onCallback);
    }

    public static void callbackDeviceFound(BluetoothDevice device, BleScanMessage message, OnBtDiscoveryListener callback) {
        if (callback != null) callback.onDiscovery(device, message);
    }

    public static void callbackShowScanMessage(BluetoothDevice device, BleScanMessage message, OnBtDiscoveryListener callback) {
        if (callback != null) callback.onShowProductDialog(device, message);
    }

    public static void callbackDiscoveryStatus(boolean isBle, boolean isStarted, OnBtDiscoveryListener callback) {
        if (callback != null) callback.onDiscoveryStatus(isBle, isStarted);
    }

    public static void callbackDiscoveryError(BaseError error, OnBtDiscoveryListener callback) {
        if (callback != null) callback.onDiscoveryError(error);
    }
}
