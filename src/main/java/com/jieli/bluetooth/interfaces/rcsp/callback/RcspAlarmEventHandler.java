/*
 * Carries one alarm event for a device. On onHandle it passes the alarm and the given callback to
 * the alarm-stop notifier when kind is 0, and to the alarm notifier for any other kind.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.alarm.AlarmBean;

/**
 * 根据 kind 将闹钟事件分发给对应的回调
 */
public final class RcspAlarmEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    public final AlarmBean value;
    /**
     * kind is the last argument, after the alarm.
     */
    public RcspAlarmEventHandler(BluetoothDevice device, AlarmBean value, int kind) {
        this.kind = kind;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyAlarmStop(device, value, callback);
                return;
            default:
                BTRcspEventCallbackManager.notifyAlarmNotify(device, value, callback);
                return;
        }
    }
}
