// Stand-in for the Jieli Bluetooth SDK's OnRcspActionCallback: the result of one RCSP operation.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;

public interface OnRcspActionCallback<T> {
    void onSuccess(BluetoothDevice device, T message);

    void onError(BluetoothDevice device, BaseError error);
}
