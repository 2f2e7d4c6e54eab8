package com.evvivo.audio.data;

/**
 * One row of a device list: a device as it was when the row was built (so a list diff sees what
 * changed since) and the picture shown for it (its model's picture in the device's saved colour).
 */
public final class DeviceListItem {
    private final String mac;
    private final String deviceName;
    private final int productId;
    private final boolean connected;
    private int productImageResId;

    public DeviceListItem(DeviceInfo info) {
        this.mac = info.getMac();
        this.deviceName = info.getDeviceName();
        this.productId = info.getProductId();
        this.connected = info.isConnected();
        this.productImageResId = info.getImageResId();
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }

    @Override
    public String toString() {
        return "DeviceListItem{mac=" + mac + ", deviceName=" + deviceName + ", productId=" + productId
                + ", connected=" + connected + ", productImageResId=" + productImageResId + "}";
    }
}
