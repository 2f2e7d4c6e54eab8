/*
 * Carries a BleScanMessage for a device. It forwards the message to the discovery-message notifier
 * when kind is 0, or to the show-dialog notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;

/**
 * 根据 kind 将扫描消息事件分发给对应的回调
 */
public final class RcspScanEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    /**
     * The same message object is passed unchanged to either notifier.
     */
    public final BleScanMessage message;
    public RcspScanEventHandler(BluetoothDevice device, BleScanMessage message, int kind) {
        this.kind = kind;
        this.device = device;
        this.message = message;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyDiscoveryMessage(device, message, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyShowDialog(device, message, callback);
                return;
        }
    }
}
