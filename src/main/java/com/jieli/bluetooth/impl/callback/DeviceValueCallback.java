/*
 * Pairs a device with one untyped value and forwards both to a BR/EDR listener or a pairing
 * listener through their helper classes. The value is cast on dispatch, so it must be a ParcelUuid
 * array for the BR/EDR route and a BaseError for the pairing route.
 */
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.bluetooth.OnBrEdrListener;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtDevicePairListener;

public final class DeviceValueCallback implements OnBrEdrListenerHelper.CallbackImpl, OnBtDevicePairListenerHelper.CallbackImpl {
    public final BluetoothDevice device;
    public final Object value;

    public DeviceValueCallback(BluetoothDevice device, Object value) {
        this.device = device;
        this.value = value;
    }

    @Override
    public void onCallback(OnBrEdrListener callback) {
        OnBrEdrListenerHelper.callbackDeviceUuids(device, (ParcelUuid[]) value, callback);
    }

    @Override
    public void onCallback(OnBtDevicePairListener callback) {
        OnBtDevicePairListenerHelper.callbackPairError(device, (BaseError) value, callback);
    }
}
