/*
 * Holds one saved device in fields with a getter and setter each and no logic of its own; the
 * address, name and location fields may be null, while the numeric fields default to 0 until set.
 */
package com.evvivo.audio.database.entity;

/**
 * One row of the device_info table: a saved device keyed by its classic mac.
 */
public class DeviceInfoEntity {
    private String mac;
    /**
     * A second, separate address of the same device, kept beside mac.
     */
    private String bleMac;
    private int productId;
    private String deviceName;
    private String location;
    /**
     * Longitude and latitude are stored as strings, so any parsing to numbers happens outside this
     * class.
     */
    private String longitude;
    private String latitude;
    /**
     * A long with no unit fixed here; 0 until set.
     */
    private long lastRecordTime;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }
}
