/*
 * Carries an EqInfo for a device. On onHandle it forwards the EqInfo to the EQ-change notifier for
 * kind 0, or to the sound-card EQ notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;

/**
 * 根据 kind 将EQ事件分发给对应的回调
 */
public final class RcspEqEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    public final EqInfo value;
    public RcspEqEventHandler(BluetoothDevice device, EqInfo value, int kind) {
        this.kind = kind;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyEqChange(device, value, callback);
                return;
            // Unknown kinds fall through to here, so a mistyped kind reaches the sound-card path
            // instead of failing.
            default:
                BTRcspEventCallbackManager.notifySoundCardEqChange(device, value, callback);
                return;
        }
    }
}
