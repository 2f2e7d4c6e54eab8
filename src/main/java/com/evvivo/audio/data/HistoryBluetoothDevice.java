/*
 * Builds and copies saved device records. Each setter returns this so calls can chain, for example
 * new HistoryBluetoothDevice().setAddress(a).setName(n).setType(t). Each bud's latitude, longitude
 * and time change together through a single update method, and cloneObject builds an independent
 * copy.
 */
package com.evvivo.audio.data;

/**
 * A device connected before, as the Bluetooth SDK's DeviceAddrManager saves it (JSON): address,
 * name, link type, ids, chip type, ADV version and the last GPS fix of each bud.
 */
public class HistoryBluetoothDevice {
    private String address;
    private String name;
    /**
     * Until updateLeftDevGpsInfo is called, the time and both coordinates of the left bud read 0.
     */
    private long leftDevUpdateTime;
    private double leftDevLatitude, leftDevLongitude;
    /**
     * Until updateRightDevGpsInfo is called, the time and both coordinates of the right bud read
     * 0.
     */
    private long rightDevUpdateTime;
    private double rightDevLatitude, rightDevLongitude;
    private int uid;
    private int pid;
    private int vid;
    private int type;
    private int chipType;//芯片型号
    private int advVersion;

    public String getAddress() {
        return address;
    }

    public HistoryBluetoothDevice setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getName() {
        return name;
    }

    public HistoryBluetoothDevice setName(String name) {
        this.name = name;
        return this;
    }

    public long getLeftDevUpdateTime() {
        return leftDevUpdateTime;
    }

    public double getLeftDevLatitude() {
        return leftDevLatitude;
    }

    public double getLeftDevLongitude() {
        return leftDevLongitude;
    }

    public long getRightDevUpdateTime() {
        return rightDevUpdateTime;
    }

    public double getRightDevLatitude() {
        return rightDevLatitude;
    }

    public double getRightDevLongitude() {
        return rightDevLongitude;
    }

    /**
     * Sets latitude, longitude and time in one call; there is no setter for just one of them, so
     * the three always come from the same update.
     */
    public HistoryBluetoothDevice updateLeftDevGpsInfo(double latitude, double longitude, long updateTime) {
        this.leftDevLatitude = latitude;
        this.leftDevLongitude = longitude;
        this.leftDevUpdateTime = updateTime;
        return this;
    }

    public HistoryBluetoothDevice updateRightDevGpsInfo(double latitude, double longitude, long updateTime) {
        this.rightDevLatitude = latitude;
        this.rightDevLongitude = longitude;
        this.rightDevUpdateTime = updateTime;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public HistoryBluetoothDevice setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public HistoryBluetoothDevice setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getVid() {
        return vid;
    }

    public HistoryBluetoothDevice setVid(int vid) {
        this.vid = vid;
        return this;
    }

    public int getType() {
        return type;
    }

    public HistoryBluetoothDevice setType(int type) {
        this.type = type;
        return this;
    }

    public int getChipType() {
        return chipType;
    }

    public HistoryBluetoothDevice setChipType(int chipType) {
        this.chipType = chipType;
        return this;
    }

    public int getAdvVersion() {
        return advVersion;
    }

    public HistoryBluetoothDevice setAdvVersion(int advVersion) {
        this.advVersion = advVersion;
        return this;
    }

    /** A copy with the same values, so the copy can be changed without touching the record. */
    public HistoryBluetoothDevice cloneObject() {
        // Primitives are copied by value and strings are immutable, so changing the copy never
        // shows in this record.
        HistoryBluetoothDevice copy = new HistoryBluetoothDevice();
        copy.address = address;
        copy.name = name;
        // Goes through the update methods so both buds' fixes are copied as full triples.
        copy.updateLeftDevGpsInfo(leftDevLatitude, leftDevLongitude, leftDevUpdateTime);
        copy.updateRightDevGpsInfo(rightDevLatitude, rightDevLongitude, rightDevUpdateTime);
        copy.uid = uid;
        copy.pid = pid;
        copy.vid = vid;
        copy.type = type;
        copy.chipType = chipType;
        copy.advVersion = advVersion;
        return copy;
    }

    @Override
    public String toString() {
        // Leaves out the GPS fields of both buds; only the address, name and ids are printed.
        return "HistoryBluetoothDevice{address='" + address + "', name='" + name + "', type=" + type
                + ", vid=" + vid + ", pid=" + pid + ", uid=" + uid + ", chipType=" + chipType
                + ", advVersion=" + advVersion + '}';
    }
}
