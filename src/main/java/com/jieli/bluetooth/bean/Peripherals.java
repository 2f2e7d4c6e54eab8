/*
 * Bluetooth peripheral record holding a class type, raw address bytes, signal strength and a name.
 * equals and hashCode both use the address string built from addressData, so two records with the
 * same address match whatever their name or rssi. toData packs the record into a flat byte array.
 */
package com.jieli.bluetooth.bean;

import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CHexConver;

import java.util.Arrays;

public class Peripherals {
    private int classType;
    private byte[] addressData;
    private int rssi;
    private String name;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Peripherals){
            return getAddress().equals(((Peripherals)obj).getAddress());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getAddress().hashCode();
    }

    public String getAddress() {
        return BluetoothUtil.hexDataCovetToAddress(addressData);
    }

    public byte[] getAddressData() {
        return addressData;
    }

    public int getClassType() {
        return classType;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setAddressData(byte[] addressData) {
        this.addressData = addressData;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Layout is 4 bytes from intToBigBytes(classType), 6 address bytes, 1 rssi byte, 1 name-length
     * byte, then the name bytes in the platform default charset. A name "ab" gives 14 bytes.
     * addressData must hold at least 6 bytes.
     */
    public byte[] toData() {
        byte[] data = new byte[12 + name.getBytes().length];
        System.arraycopy(CHexConver.intToBigBytes(getClassType()), 0, data, 0, 4);
        System.arraycopy(addressData, 0, data, 4, 6);
        // Only the low 8 bits are kept, so an rssi of -60 is stored as 0xC4.
        data[10] = (byte) rssi;
        data[11] = (byte) name.getBytes().length;
        System.arraycopy(name.getBytes(), 0, data, 12, data[11]);
        return data;
    }

    @Override
    public String toString() {
        return "Peripherals{" +
                "classType=" + classType +
                ", addressData=" + Arrays.toString(addressData) +
                ", rssi=" + rssi +
                ", name='" + name + '\'' +
                '}';
    }
}
