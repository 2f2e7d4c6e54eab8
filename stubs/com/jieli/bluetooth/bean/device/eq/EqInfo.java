// Stand-in for the Jieli RCSP SDK class EqInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.eq;

/**
 * An EQ setting: its mode (preset index, 6 = custom), the gain of each band, the band
 * frequencies, and whether the band count is dynamic.
 */
public class EqInfo {
    private int mode;
    private byte[] value;
    private int[] freqs;
    private boolean dynamic;

    public int getMode() {
        return mode;
    }

    public EqInfo setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public byte[] getValue() {
        return value;
    }

    public EqInfo setValue(byte[] value) {
        this.value = value;
        return this;
    }

    public int[] getFreqs() {
        return freqs;
    }

    public EqInfo setFreqs(int[] freqs) {
        this.freqs = freqs;
        return this;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public EqInfo setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
        return this;
    }

    @Override
    public String toString() {
        return "EqInfo{" + "mode=" + mode + ", " + "value=" + java.util.Arrays.toString(value) + ", " + "freqs=" + java.util.Arrays.toString(freqs) + ", " + "dynamic=" + dynamic + "}";
    }
}
