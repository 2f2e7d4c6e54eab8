/*
 * Holds a single untyped value whose meaning is set by kind. Kinds 0 to 3 treat it as a
 * BluetoothDevice for the discovery, VAD-end, mandatory-upgrade and switch-connected-device
 * notices. Any other kind treats it as a BaseError. onHandle performs the cast and calls the
 * matching notifier with the callback.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;

/**
 * 根据 kind 将设备或错误事件分发给对应的回调
 */
public final class RcspErrorEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    /**
     * Must be a BluetoothDevice for kinds 0 to 3 and a BaseError otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object value;
    public RcspErrorEventHandler(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyDiscovery((BluetoothDevice) value, callback);
                return;
            case 1:
                BTRcspEventCallbackManager.notifyDeviceVadEnd((BluetoothDevice) value, callback);
                return;
            case 2:
                BTRcspEventCallbackManager.notifyMandatoryUpgrade((BluetoothDevice) value, callback);
                return;
            case 3:
                BTRcspEventCallbackManager.notifySwitchConnectedDevice((BluetoothDevice) value, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyError((BaseError) value, callback);
                return;
        }
    }
}
