// Stand-in for the Jieli RCSP SDK class DynamicLimiterParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.eq;

/**
 * The dynamic limiter level (expand data type 2), sent as 2 bytes big-endian.
 */
public class DynamicLimiterParam {
    private int value;

    public DynamicLimiterParam() {
    }

    public DynamicLimiterParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public DynamicLimiterParam setValue(int value) {
        this.value = value;
        return this;
    }

    public byte[] toData() {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    @Override
    public String toString() {
        return "DynamicLimiterParam{" + "value=" + value + "}";
    }
}
