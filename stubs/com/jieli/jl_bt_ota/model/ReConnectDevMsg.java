// Stand-in for the Jieli OTA SDK class ReConnectDevMsg: only the members this app calls, written from its callers.
package com.jieli.jl_bt_ota.model;

import android.bluetooth.BluetoothAdapter;

/**
 * What the OTA SDK keeps to find a TWS device again after it rebooted into the new firmware:
 * its address and the link to reconnect it over (0 = BLE, 1 = SPP).
 */
public class ReConnectDevMsg {
    private String address;
    private int connectWay;

    public ReConnectDevMsg() {
    }

    public ReConnectDevMsg(String address, int connectWay) {
        this.address = address;
        this.connectWay = connectWay;
    }

    public String getAddress() {
        return address;
    }

    public ReConnectDevMsg setAddress(String address) {
        this.address = address;
        return this;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public ReConnectDevMsg setConnectWay(int connectWay) {
        this.connectWay = connectWay;
        return this;
    }

    /** A record is usable when its address is a Bluetooth address and its link is BLE or SPP. */
    public boolean checkIsValid() {
        return BluetoothAdapter.checkBluetoothAddress(address) && (connectWay == 0 || connectWay == 1);
    }

    @Override
    public String toString() {
        return "ReConnectDevMsg{" + "address=" + address + ", " + "connectWay=" + connectWay + "}";
    }
}
