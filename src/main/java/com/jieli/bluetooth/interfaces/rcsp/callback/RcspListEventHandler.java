/*
 * Carries a raw List for a device. It forwards the list to the FM-channel notifier for kind 0, the
 * voice-mode-list notifier for kind 1, or the default-bell-list notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 根据 kind 将列表事件分发给对应的回调
 */
public final class RcspListEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    /**
     * Raw type, so element types are not checked here.
     */
    public final List value;
    /**
     * The place argument becomes kind and sits between the device and the list.
     */
    public RcspListEventHandler(BluetoothDevice device, int place, List value) {
        this.kind = place;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyFmChannelsChange(device, value, callback);
                return;
            case 1:
                BTRcspEventCallbackManager.notifyVoiceModeList(device, value, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyAlarmDefaultBellListChange(device, value, callback);
                return;
        }
    }
}
