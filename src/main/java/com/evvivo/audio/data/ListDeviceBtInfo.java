/*
 * Holds one row for a list of Bluetooth devices: the connected flag, address and name. The
 * constructor sets all three, the setters can change them later, and toString prints them for
 * logs.
 */
package com.evvivo.audio.data;

public class ListDeviceBtInfo {
    private boolean isConnected;
    private String address;
    private String btName;

    /**
     * Stores the values as given; there are no null or format checks on the address or the name.
     */
    public ListDeviceBtInfo(boolean isConnected, String address, String btName) {
        this.isConnected = isConnected;
        this.address = address;
        this.btName = btName;
    }

    public String getAddress() {
        return address;
    }

    public String getBtName() {
        return btName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    @Override
    public String toString() {
        return "ListDeviceBtInfo{" +
                "isConnected=" + isConnected +
                ", address='" + address + '\'' +
                ", btName='" + btName + '\'' +
                '}';
    }
}
