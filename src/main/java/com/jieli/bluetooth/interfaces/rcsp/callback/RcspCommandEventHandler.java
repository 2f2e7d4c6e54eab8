/*
 * Wraps a command for a device. onHandle forwards it to the device-command notifier when kind is
 * 0, and to the device-response notifier for every other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

/**
 * 根据 kind 将命令事件分发给对应的回调
 */
public final class RcspCommandEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    public final CommandBase value;
    public RcspCommandEventHandler(BluetoothDevice device, CommandBase value, int kind) {
        this.kind = kind;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyDeviceCommand(device, value, callback);
                return;
            // Any non-zero kind, even an unexpected one, reports the command through the response
            // path.
            default:
                BTRcspEventCallbackManager.notifyDeviceResponse(device, value, callback);
                return;
        }
    }
}
