/*
 * Describes one device for the app: its addresses, ids, names, license, image and icon resources,
 * connection flag and last recorded location and time. An instance comes either empty or from a
 * DeviceInfoEntity, and the entity constructor fills only eight of the fourteen fields. The
 * remaining six, brandId, license, productName, isConnected, imageResId and iconResId, stay 0,
 * null or false until their setters are called.
 */
package com.evvivo.audio.data;

import com.evvivo.audio.database.entity.DeviceInfoEntity;

public class DeviceInfo {
    /**
     * 设备的mac地址
     */
    private String mac;
    /**
     * Kept apart from mac; the entity constructor copies both of them.
     */
    private String bleMac;
    /**
     * 设备品牌id，
     */
    private int brandId;
    /**
     * 设备产品id
     */
    private int productId;
    /**
     * 设备的授权码
     */
    private String license;
    /**
     * 设备的名称
     */
    private String deviceName;
    /**
     * 设备的产品型号
     */
    private String productName;
    /**
     * 设备是否被连接上
     */
    private boolean isConnected;
    /**
     * 设备的图片资源id
     */
    private int imageResId;

    /**
     * 设备的图标资源id
     */
    private int iconResId;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 记录的位置信息
     */
    private String location;
    /**
     * 最后记录时间
     */
    private long lastRecordTime;
    public DeviceInfo() {
    }

    /**
     * Copies mac, bleMac, productId, deviceName, latitude, longitude, location and lastRecordTime
     * through the setters. The entity must not be null, as the first getter call would throw
     * NullPointerException.
     */
    public DeviceInfo(DeviceInfoEntity entity) {
        setMac(entity.getMac());
        setBleMac(entity.getBleMac());
        setProductId(entity.getProductId());
        setDeviceName(entity.getDeviceName());
        setLatitude(entity.getLatitude());
        setLongitude(entity.getLongitude());
        setLocation(entity.getLocation());
        setLastRecordTime(entity.getLastRecordTime());
    }

    public String getBleMac() {
        return bleMac;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicense() {
        return license;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Stored as given; the unit is whatever the caller passes in.
     */
    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Prints all fourteen fields with the strings in single quotes, for example mac='null' while
     * the address is unset.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "mac='" + mac + '\'' +
                ", bleMac='" + bleMac + '\'' +
                ", brandId=" + brandId +
                ", productId=" + productId +
                ", license='" + license + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productName='" + productName + '\'' +
                ", isConnected=" + isConnected +
                ", imageResId=" + imageResId +
                ", iconResId=" + iconResId +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", lastRecordTime=" + lastRecordTime +
                '}';
    }
}
