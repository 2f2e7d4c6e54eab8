// Stand-in for the Jieli Bluetooth SDK's OnBtDevicePairListenerHelper: keeps OnBtDevicePairListener listeners and calls them on the main thread.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class OnBtDevicePairListenerHelper extends CbBasicHelper<OnBtDevicePairListener> {

    public interface CallbackImpl {
        void onCallback(OnBtDevicePairListener callback);
    }

    public void callbackEvent(CallbackImpl impl) {
        if (impl != null) postCbEvent(impl::onCallback);
    }

    public static void callbackPairStatus(boolean isPairing, boolean isSuccess, OnBtDevicePairListener callback) {
        if (callback != null) callback.onPairStatus(isPairing, isSuccess);
    }

    public static void callbackPairError(BluetoothDevice device, BaseError error, OnBtDevicePairListener callback) {
        if (callback != null) callback.onPairError(device, error);
    }
}
