// Stand-in for the Jieli RCSP SDK class ConnectedBtInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.double_connect;

import java.util.List;

/**
 * The phones connected to the earbuds in a dual connection.
 */
public class ConnectedBtInfo {
    private List<DeviceBtInfo> deviceBtInfoList;

    public ConnectedBtInfo() {
    }

    public ConnectedBtInfo(List<DeviceBtInfo> deviceBtInfoList) {
        this.deviceBtInfoList = deviceBtInfoList;
    }

    public List<DeviceBtInfo> getDeviceBtInfoList() {
        return deviceBtInfoList;
    }

    public ConnectedBtInfo setDeviceBtInfoList(List<DeviceBtInfo> deviceBtInfoList) {
        this.deviceBtInfoList = deviceBtInfoList;
        return this;
    }

    @Override
    public String toString() {
        return "ConnectedBtInfo{" + "deviceBtInfoList=" + deviceBtInfoList + "}";
    }
}
