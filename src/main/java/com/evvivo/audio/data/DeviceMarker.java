/*
 * A mutable bean that is filled through its setters. Until a setter is called, name and address
 * are null, both coordinates are 0.0 and the image id is 0.
 */
package com.evvivo.audio.data;

/**
 * A saved device shown on the find map: its name, address, last known position and the picture
 * of its model in its colour.
 */
public class DeviceMarker {
    private String deviceName;
    private String mac;
    /**
     * 0.0 until set, which cannot be told apart from a real position on the equator or the prime
     * meridian.
     */
    private double latitude;
    private double longitude;
    /**
     * An Android resource id; 0 means no picture has been set.
     */
    private int imageResId;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public String toString() {
        // Prints name and address in quotes and the numbers as they are, for logs.
        return "DeviceMarker{deviceName='" + deviceName + "', mac='" + mac + "', latitude=" + latitude
                + ", longitude=" + longitude + ", imageResId=" + imageResId + "}";
    }
}
