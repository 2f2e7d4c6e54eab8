/*
 * Bundles the product type, device details and battery snapshot of a single device into a single
 * object. The full constructor keeps the three references it is given rather than copies. The
 * empty constructor leaves all three null until set.
 */
package com.evvivo.audio.data;

import device.DeviceType;

public class DevicePopInfo {
    /**
     * The DeviceType of the device, read back through getProduct.
     */
    private DeviceType product;
    private DeviceInfo deviceInfo;
    private BatteryInfo batteryInfo;

    public DevicePopInfo() {
    }

    public DevicePopInfo(DeviceType deviceType, DeviceInfo deviceInfo, BatteryInfo batteryInfo) {
        this.product = deviceType;
        this.deviceInfo = deviceInfo;
        this.batteryInfo = batteryInfo;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public DeviceType getProduct() {
        return product;
    }

    public void setBatteryInfo(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setProduct(DeviceType deviceType) {
        this.product = deviceType;
    }
}
