/*
 * Wraps a single untyped value and forwards it to whichever of three listener kinds it is applied
 * to: BLE and SPP listeners receive it as a BluetoothDevice, discovery listeners receive it as a
 * BaseError.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDiscoveryListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtSppListener;

public final class ObjectValueCallback implements OnBtBleListenerHelper.CallbackImpl,
        OnBtSppListenerHelper.CallbackImpl,
        OnBtDiscoveryListenerHelper.CallbackImpl {
    /**
     * The value must match the listener it is later dispatched to; a BaseError handed to a BLE or
     * SPP listener fails its cast with ClassCastException.
     */
    public final Object value;

    public ObjectValueCallback(Object value) {
        this.value = value;
    }

    @Override
    public void onCallback(OnBtBleListener callback) {
        OnBtBleListenerHelper.callbackBleDevice((BluetoothDevice) value, callback);
    }

    @Override
    public void onCallback(OnBtDiscoveryListener callback) {
        OnBtDiscoveryListenerHelper.callbackDiscoveryError((BaseError) value, callback);
    }

    @Override
    public void onCallback(OnBtSppListener callback) {
        OnBtSppListenerHelper.callbackSppDevice((BluetoothDevice) value, callback);
    }
}
