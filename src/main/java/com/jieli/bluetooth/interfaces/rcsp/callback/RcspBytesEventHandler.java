/*
 * Wraps a raw byte payload from a device. On onHandle it sends the payload to the device-data
 * notifier for kind 0, or to the voice-data-bytes notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 根据 kind 将设备数据事件分发给对应的回调
 */
public final class RcspBytesEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    public final byte[] bytes;
    /**
     * Unlike the sibling handlers, kind is the middle argument here, before the bytes.
     */
    public RcspBytesEventHandler(BluetoothDevice device, int kind, byte[] bytes) {
        this.kind = kind; 
        this.device = device;
        this.bytes = bytes;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyDeviceData(device, bytes, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyDeviceVoiceDataBytes(device, bytes, callback);
                return;
        }
    }
}
