// Stand-in for the Jieli RCSP SDK class BatteryInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.status;

/**
 * The battery level of the device in percent, and whether it charges.
 */
public class BatteryInfo {
    private int battery;
    private boolean charging;

    public BatteryInfo() {
    }

    public BatteryInfo(int battery, boolean charging) {
        this.battery = battery;
        this.charging = charging;
    }

    public int getBattery() {
        return battery;
    }

    public BatteryInfo setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    public boolean isCharging() {
        return charging;
    }

    public BatteryInfo setCharging(boolean charging) {
        this.charging = charging;
        return this;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" + "battery=" + battery + ", " + "charging=" + charging + "}";
    }
}
