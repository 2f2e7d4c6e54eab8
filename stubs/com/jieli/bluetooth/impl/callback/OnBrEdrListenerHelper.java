// Stand-in for the Jieli Bluetooth SDK's OnBrEdrListenerHelper: keeps OnBrEdrListener listeners and calls them on the main thread.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class OnBrEdrListenerHelper extends CbBasicHelper<OnBrEdrListener> {

    public interface CallbackImpl {
        void onCallback(OnBrEdrListener callback);
    }

    public void callbackEvent(CallbackImpl impl) {
        if (impl != null) postCbEvent(impl::onCallback);
    }

    public static void callbackDeviceUuids(BluetoothDevice device, ParcelUuid[] uuids, OnBrEdrListener callback) {
        if (callback != null) callback.onDeviceUuids(device, uuids);
    }
}
