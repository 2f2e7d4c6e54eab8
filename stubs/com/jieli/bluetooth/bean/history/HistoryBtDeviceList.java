// Stand-in for the Jieli RCSP SDK class HistoryBtDeviceList: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.history;

import com.evvivo.audio.data.HistoryBluetoothDevice;
import java.util.List;

/**
 * The saved list of devices connected before, as stored (JSON) by DeviceAddrManager.
 */
public class HistoryBtDeviceList {
    private List<HistoryBluetoothDevice> list;

    public List<HistoryBluetoothDevice> getList() {
        return list;
    }

    public HistoryBtDeviceList setList(List<HistoryBluetoothDevice> list) {
        this.list = list;
        return this;
    }

    @Override
    public String toString() {
        return "HistoryBtDeviceList{" + "list=" + list + "}";
    }
}
