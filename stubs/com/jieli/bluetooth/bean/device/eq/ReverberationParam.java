// Stand-in for the Jieli RCSP SDK class ReverberationParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.eq;

/**
 * The reverberation (expand data type 1): on/off, depth and intensity; on the wire
 * [on][depth 2][intensity 2].
 */
public class ReverberationParam {
    private boolean on;
    private int deepVal;
    private int intensityVal;

    public ReverberationParam() {
    }

    public ReverberationParam(boolean on, int deepVal, int intensityVal) {
        this.on = on;
        this.deepVal = deepVal;
        this.intensityVal = intensityVal;
    }

    public boolean isOn() {
        return on;
    }

    public ReverberationParam setOn(boolean on) {
        this.on = on;
        return this;
    }

    public int getDeepVal() {
        return deepVal;
    }

    public ReverberationParam setDeepVal(int deepVal) {
        this.deepVal = deepVal;
        return this;
    }

    public int getIntensityVal() {
        return intensityVal;
    }

    public ReverberationParam setIntensityVal(int intensityVal) {
        this.intensityVal = intensityVal;
        return this;
    }

    public byte[] toData() {
        return new byte[]{(byte) (on ? 1 : 0), (byte) (deepVal >> 8), (byte) deepVal,
                (byte) (intensityVal >> 8), (byte) intensityVal};
    }

    @Override
    public String toString() {
        return "ReverberationParam{" + "on=" + on + ", " + "deepVal=" + deepVal + ", " + "intensityVal=" + intensityVal + "}";
    }
}
