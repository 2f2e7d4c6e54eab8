package com.evvivo.audio.data;

/**
 * One row of a device list: a device and the picture shown for it (its model's picture in the
 * device's saved colour).
 */
public final class DeviceListItem {
    public final DeviceInfo info;
    private int productImageResId;

    public DeviceListItem(DeviceInfo info) {
        this.info = info;
        this.productImageResId = info.getImageResId();
    }

    public String getMac() {
        return info.getMac();
    }

    public String getDeviceName() {
        return info.getDeviceName();
    }

    public int getProductId() {
        return info.getProductId();
    }

    public boolean isConnected() {
        return info.isConnected();
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }

    @Override
    public String toString() {
        return "DeviceListItem{" + info + ", productImageResId=" + productImageResId + "}";
    }
}
