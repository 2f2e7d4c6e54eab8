// Stand-in for the Jieli RCSP SDK class GetADVInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Which ADV settings to read: a bit mask of setting types (-1 = all), 4 bytes big-endian.
 */
public class GetADVInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int mask;

    public GetADVInfoParam() {
    }

    public GetADVInfoParam(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public GetADVInfoParam setMask(int mask) {
        this.mask = mask;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) (mask >> 24), (byte) (mask >> 16), (byte) (mask >> 8), (byte) mask};
    }

    @Override
    public String toString() {
        return "GetADVInfoParam{" + "mask=" + mask + "}";
    }
}
