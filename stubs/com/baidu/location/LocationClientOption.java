// Stand-in for Baidu's LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    boolean isNeedAddress;
    boolean needNewVersionRgc;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGnss;
    String coorType = "gcj02";
    int scanSpan;
    boolean needDeviceDirect;

    public LocationClientOption() {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    /** The coordinate system of the fixes: "bd09ll", "gcj02" or "wgs84". */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** The interval between fixes in milliseconds; below 1000 gives one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
