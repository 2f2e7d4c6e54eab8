// Stand-in for the Jieli RCSP SDK class GetTargetInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Which target info to read: a bit mask (-1 = all) and the platform (0 = Android).
 */
public class GetTargetInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private int mask;
    private byte platform;

    public GetTargetInfoParam() {
    }

    public GetTargetInfoParam(int mask, byte platform) {
        this.mask = mask;
        this.platform = platform;
    }

    public int getMask() {
        return mask;
    }

    public GetTargetInfoParam setMask(int mask) {
        this.mask = mask;
        return this;
    }

    public byte getPlatform() {
        return platform;
    }

    public GetTargetInfoParam setPlatform(byte platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{(byte) (mask >> 24), (byte) (mask >> 16), (byte) (mask >> 8), (byte) mask, platform};
    }

    @Override
    public String toString() {
        return "GetTargetInfoParam{" + "mask=" + mask + ", " + "platform=" + platform + "}";
    }
}
