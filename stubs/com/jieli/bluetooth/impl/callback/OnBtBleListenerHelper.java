// Stand-in for the Jieli Bluetooth SDK's OnBtBleListenerHelper: keeps OnBtBleListener listeners and calls them on the main thread.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class OnBtBleListenerHelper extends CbBasicHelper<OnBtBleListener> {

    public interface CallbackImpl {
        void onCallback(OnBtBleListener callback);
    }

    public void callbackEvent(CallbackImpl impl) {
        if (impl != null) postCbEvent(impl::onCallback);
    }

    public static void callbackBleDevice(BluetoothDevice device, OnBtBleListener callback) {
        if (callback != null) callback.onBleConnected(device);
    }
}
