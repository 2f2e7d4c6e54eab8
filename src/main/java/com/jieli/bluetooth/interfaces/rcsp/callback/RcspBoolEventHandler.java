/*
 * Carries a device and one boolean state. onHandle forwards them to the aux status notifier when
 * kind is 0, or to the TWS status notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 根据 kind 将设备状态事件分发给对应的回调
 */
public final class RcspBoolEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    /**
     * The flag is passed unchanged to whichever notifier kind selects.
     */
    public final boolean flag;
    public RcspBoolEventHandler(BluetoothDevice device, boolean flag, int kind) {
        this.kind = kind;
        this.device = device;
        this.flag = flag;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyAuxStatusChange(device, flag, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyTwsStatusChange(device, flag, callback);
                return;
        }
    }
}
