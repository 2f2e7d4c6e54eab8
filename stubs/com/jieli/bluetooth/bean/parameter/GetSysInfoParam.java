// Stand-in for the Jieli RCSP SDK class GetSysInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

/**
 * Which system attributes to read: the function (0xFF = public, else a mode) and a bit mask of
 * attribute types; on the wire [function][mask 4 bytes big-endian].
 */
public class GetSysInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte function;
    private int mask;

    public GetSysInfoParam() {
    }

    public GetSysInfoParam(byte function, int mask) {
        this.function = function;
        this.mask = mask;
    }

    public byte getFunction() {
        return function;
    }

    public GetSysInfoParam setFunction(byte function) {
        this.function = function;
        return this;
    }

    public int getMask() {
        return mask;
    }

    public GetSysInfoParam setMask(int mask) {
        this.mask = mask;
        return this;
    }

    @Override
    public byte[] getParamData() {
        return new byte[]{function, (byte) (mask >> 24), (byte) (mask >> 16), (byte) (mask >> 8), (byte) mask};
    }

    @Override
    public String toString() {
        return "GetSysInfoParam{" + "function=" + function + ", " + "mask=" + mask + "}";
    }
}
