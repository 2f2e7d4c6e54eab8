// Stand-in for Baidu's BDLocation: one location fix as Baidu's location SDK reports it.
package com.baidu.location;

/** A fix: its type code (61 satellite, 161 network, 62 none), coordinates, address and direction. */
public class BDLocation {
    /**
     * Only these three type codes are defined here, but Baidu's BDLocation has more, such as 66
     * for offline fixes and 167 for server errors, which this stub never reports.
     */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private String addrStr;
    private float direction = -1f;
    private String coorType;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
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

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", addrStr=" + addrStr + ", coorType=" + coorType + "}";
    }
}
