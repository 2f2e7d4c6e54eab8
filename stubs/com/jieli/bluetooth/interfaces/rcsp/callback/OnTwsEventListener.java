// Stand-in for the Jieli Bluetooth SDK's OnTwsEventListener: an ITwsEventListener whose methods do nothing, for overriding.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

public abstract class OnTwsEventListener implements ITwsEventListener {
    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcast) {
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int mask, ADVInfoResponse response) {
    }
}
