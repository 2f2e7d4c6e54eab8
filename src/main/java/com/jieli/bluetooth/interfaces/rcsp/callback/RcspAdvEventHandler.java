/*
 * Holds one advertising-related event for a device. When handed a callback, it casts the stored
 * value and forwards it to the manager notifier chosen by kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;

/**
 * 根据 kind 将设置信息或扩展数据事件分发给对应的回调
 */
public final class RcspAdvEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    public final int code;
    /**
     * Its type must match kind: an ADVInfoResponse for 0 and a byte array otherwise, or the cast
     * throws ClassCastException.
     */
    public final Object value;
    public RcspAdvEventHandler(BluetoothDevice device, int code, Object value, int kind) {
        this.kind = kind;
        this.device = device;
        this.code = code;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                ADVInfoResponse response = (ADVInfoResponse) value;
                BTRcspEventCallbackManager.notifyDeviceSettingsInfo(device, code, response, callback);
                return;
            // Every kind other than 0, including negatives, lands here.
            default:
                byte[] data = (byte[]) value;
                BTRcspEventCallbackManager.notifyExpandFunction(device, code, data, callback);
                return;
        }
    }
}
