// Stand-in for the Jieli RCSP SDK class BleScanMessage: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean;

/**
 * What a device's BLE advertisement says: ids, device type, version, its classic address,
 * whether it may be connected and over which link, battery levels, and the raw record and rssi.
 */
public class BleScanMessage {
    private int pid;
    private int vid;
    private int uid;
    private int deviceType;
    private int version;
    private String edrAddr;
    private boolean enableConnect;
    private int connectWay;
    private boolean showDialog;
    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private int chargingBinQuantity;
    private int rssi;
    private byte[] rawData;

    public int getPid() {
        return pid;
    }

    public BleScanMessage setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getVid() {
        return vid;
    }

    public BleScanMessage setVid(int vid) {
        this.vid = vid;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public BleScanMessage setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public BleScanMessage setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public int getVersion() {
        return version;
    }

    public BleScanMessage setVersion(int version) {
        this.version = version;
        return this;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public BleScanMessage setEdrAddr(String edrAddr) {
        this.edrAddr = edrAddr;
        return this;
    }

    public boolean isEnableConnect() {
        return enableConnect;
    }

    public BleScanMessage setEnableConnect(boolean enableConnect) {
        this.enableConnect = enableConnect;
        return this;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public BleScanMessage setConnectWay(int connectWay) {
        this.connectWay = connectWay;
        return this;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public BleScanMessage setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public BleScanMessage setLeftDeviceQuantity(int leftDeviceQuantity) {
        this.leftDeviceQuantity = leftDeviceQuantity;
        return this;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public BleScanMessage setRightDeviceQuantity(int rightDeviceQuantity) {
        this.rightDeviceQuantity = rightDeviceQuantity;
        return this;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public BleScanMessage setChargingBinQuantity(int chargingBinQuantity) {
        this.chargingBinQuantity = chargingBinQuantity;
        return this;
    }

    public int getRssi() {
        return rssi;
    }

    public BleScanMessage setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public BleScanMessage setRawData(byte[] rawData) {
        this.rawData = rawData;
        return this;
    }

    @Override
    public String toString() {
        return "BleScanMessage{" + "pid=" + pid + ", " + "vid=" + vid + ", " + "uid=" + uid + ", " + "deviceType=" + deviceType + ", " + "version=" + version + ", " + "edrAddr=" + edrAddr + ", " + "enableConnect=" + enableConnect + ", " + "connectWay=" + connectWay + ", " + "showDialog=" + showDialog + ", " + "leftDeviceQuantity=" + leftDeviceQuantity + ", " + "rightDeviceQuantity=" + rightDeviceQuantity + ", " + "chargingBinQuantity=" + chargingBinQuantity + ", " + "rssi=" + rssi + ", " + "rawData=" + java.util.Arrays.toString(rawData) + "}";
    }
}
