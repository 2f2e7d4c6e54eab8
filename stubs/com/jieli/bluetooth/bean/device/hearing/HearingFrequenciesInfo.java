// Stand-in for the Jieli RCSP SDK class HearingFrequenciesInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.hearing;

/**
 * The fitting result: the gain of each channel for the left and the right bud; on the wire
 * [channels][left gains][right gains].
 */
public class HearingFrequenciesInfo {
    private int channels;
    private byte[] leftGains;
    private byte[] rightGains;

    public int getChannels() {
        return channels;
    }

    public HearingFrequenciesInfo setChannels(int channels) {
        this.channels = channels;
        return this;
    }

    public byte[] getLeftGains() {
        return leftGains;
    }

    public HearingFrequenciesInfo setLeftGains(byte[] leftGains) {
        this.leftGains = leftGains;
        return this;
    }

    public byte[] getRightGains() {
        return rightGains;
    }

    public HearingFrequenciesInfo setRightGains(byte[] rightGains) {
        this.rightGains = rightGains;
        return this;
    }

    public byte[] toData() {
        byte[] l = leftGains == null ? new byte[0] : leftGains;
        byte[] r = rightGains == null ? new byte[0] : rightGains;
        byte[] out = new byte[1 + l.length + r.length];
        out[0] = (byte) channels;
        System.arraycopy(l, 0, out, 1, l.length);
        System.arraycopy(r, 0, out, 1 + l.length, r.length);
        return out;
    }

    @Override
    public String toString() {
        return "HearingFrequenciesInfo{" + "channels=" + channels + ", " + "leftGains=" + java.util.Arrays.toString(leftGains) + ", " + "rightGains=" + java.util.Arrays.toString(rightGains) + "}";
    }
}
