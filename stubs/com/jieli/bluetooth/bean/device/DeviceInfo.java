// Stand-in for the Jieli RCSP SDK class DeviceInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device;

import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;

/**
 * The SDK's record of a connected device: its target info and what it has reported since, such
 * as the phones of a dual connection.
 */
public class DeviceInfo extends com.jieli.bluetooth.bean.response.TargetInfoResponse {
    private ConnectedBtInfo connectedBtInfo;

    public ConnectedBtInfo getConnectedBtInfo() {
        return connectedBtInfo;
    }

    public DeviceInfo setConnectedBtInfo(ConnectedBtInfo connectedBtInfo) {
        this.connectedBtInfo = connectedBtInfo;
        return this;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" + "connectedBtInfo=" + connectedBtInfo + ", " + super.toString() + "}";
    }
}
