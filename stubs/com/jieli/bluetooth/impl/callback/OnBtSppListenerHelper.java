// Stand-in for the Jieli Bluetooth SDK's OnBtSppListenerHelper: keeps OnBtSppListener listeners and calls them on the main thread.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class OnBtSppListenerHelper extends CbBasicHelper<OnBtSppListener> {

    public interface CallbackImpl {
        void onCallback(OnBtSppListener callback);
    }

    public void callbackEvent(CallbackImpl impl) {
        if (impl != null) postCbEvent(impl::onCallback);
    }

    public static void callbackSppDevice(BluetoothDevice device, OnBtSppListener callback) {
        if (callback != null) callback.onSppConnected(device);
    }
}
