// Stand-in for the Jieli Bluetooth SDK's ITwsEventListener: the earbud-pair (TWS) events of TwsOpImpl.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

public interface ITwsEventListener {
    void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected);

    void onDeviceRequestOp(BluetoothDevice device, int op);

    void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcast);

    void onDeviceSettingsInfo(BluetoothDevice device, int mask, ADVInfoResponse response);
}
