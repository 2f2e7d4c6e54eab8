// Stand-in for the Jieli RCSP SDK class DeviceBtInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.double_connect;

import java.nio.charset.StandardCharsets;

/**
 * A phone (or other host) known to the earbuds in a dual connection: its classic Bluetooth
 * address and name. On the wire [address 6 bytes][name length][name, UTF-8].
 */
public class DeviceBtInfo {
    private String address;
    /** Named so that a Gson copy (the app's phone history) reads {"address", "name"}. */
    private String name;

    public DeviceBtInfo() {
    }

    public DeviceBtInfo(String address, String btName) {
        this.address = address;
        this.name = btName;
    }

    public String getAddress() {
        return address;
    }

    public DeviceBtInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getBtName() {
        return name;
    }

    public DeviceBtInfo setBtName(String btName) {
        this.name = btName;
        return this;
    }

    public byte[] toData() {
        byte[] addr = new byte[6];
        if (address != null) {
            String[] parts = address.split(":");
            for (int i = 0; i < parts.length && i < 6; i++) {
                addr[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        }
        byte[] nameBytes = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[7 + nameBytes.length];
        System.arraycopy(addr, 0, out, 0, 6);
        out[6] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, out, 7, nameBytes.length);
        return out;
    }

    @Override
    public String toString() {
        return "DeviceBtInfo{" + "address=" + address + ", " + "btName=" + name + "}";
    }
}
