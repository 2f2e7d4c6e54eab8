/*
 * Decodes a two-byte status into the ring state of the left and right bud. Byte 0 is the left side
 * and byte 1 the right; each is matched against the value of the entries in RingMode.VALUES.
 */
package com.evvivo.audio.data;

import app.device.RingMode;

public class DeviceFindInfo {
    private RingMode leftState;
    private RingMode rightState;

    /**
     * The array needs at least two bytes, or ArrayIndexOutOfBoundsException is thrown; any further
     * bytes are ignored.
     */
    public DeviceFindInfo(byte[] bArr) {
        byte leftCode = bArr[0];
        // Stays null when no RingMode has a matching value, so either side can end up null.
        RingMode left = null;
        // The first entry in VALUES order with a matching value wins, so a repeated value always
        // maps to the earlier mode.
        for (RingMode mode : RingMode.VALUES) {
            if (mode.value == leftCode) {
                left = mode;
                break;
            }
        }
        this.leftState = left;
        byte rightCode = bArr[1];
        RingMode right = null;
        for (RingMode mode : RingMode.VALUES) {
            if (mode.value == rightCode) {
                right = mode;
                break;
            }
        }
        this.rightState = right;
    }

    public RingMode getLeftState() {
        return leftState;
    }

    public RingMode getRightState() {
        return rightState;
    }

    public void setLeftState(RingMode ringMode) {
        this.leftState = ringMode;
    }

    public void setRightState(RingMode ringMode) {
        this.rightState = ringMode;
    }

    @Override
    public String toString() {
        return "DeviceFindInfo{" +
                "leftState=" + this.leftState +
                ", rightState=" + this.rightState +
                '}';
    }
}
