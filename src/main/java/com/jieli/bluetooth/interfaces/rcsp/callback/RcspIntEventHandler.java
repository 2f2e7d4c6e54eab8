/*
 * Carries one integer state for a device. On onHandle it passes the integer unchanged to one of
 * nine notifiers chosen by kind: peripherals mode, bond, A2DP, device mode, phone call, SPP,
 * device request op, HFP or connection.
 */
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 根据 kind 将设备事件分发给对应的回调
 */
public final class RcspIntEventHandler implements BTRcspEventCallbackManager.EventHandler {
    public final int kind;
    public final BluetoothDevice device;
    /**
     * Not interpreted here; its meaning depends on the notifier that kind selects.
     */
    public final int value;
    /**
     * kind comes last, after the int value, so swapping the two int arguments still compiles but
     * misroutes the event.
     */
    public RcspIntEventHandler(BluetoothDevice device, int value, int kind) {
        this.kind = kind;
        this.device = device;
        this.value = value;
    }
    @Override
    public final void onHandle(BTRcspEventCallback callback) {
        switch (kind) {
            case 0:
                BTRcspEventCallbackManager.notifyPeripheralsModeChange(device, value, callback);
                return;
            case 1:
                BTRcspEventCallbackManager.notifyBondStatus(device, value, callback);
                return;
            case 2:
                BTRcspEventCallbackManager.notifyA2dpStatus(device, value, callback);
                return;
            case 3:
                BTRcspEventCallbackManager.notifyDeviceModeChange(device, value, callback);
                return;
            case 4:
                BTRcspEventCallbackManager.notifyPhoneCallStatusChange(device, value, callback);
                return;
            case 5:
                BTRcspEventCallbackManager.notifySppStatus(device, value, callback);
                return;
            case 6:
                BTRcspEventCallbackManager.notifyDeviceRequestOp(device, value, callback);
                return;
            case 7:
                BTRcspEventCallbackManager.notifyHfpStatus(device, value, callback);
                return;
            // Kinds outside 0 to 7 all go to the connection notifier.
            default:
                BTRcspEventCallbackManager.notifyConnection(device, value, callback);
                return;
        }
    }
}
