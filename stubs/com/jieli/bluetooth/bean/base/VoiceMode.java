// Stand-in for the Jieli RCSP SDK class VoiceMode: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * A noise-control mode of the earbuds (0 = normal, 1 = noise cancelling, 2 = transparent) with
 * its gain range and current gains for the left and right bud.
 */
public class VoiceMode {
    private int mode;
    private int leftMax;
    private int rightMax;
    private int leftCurVal;
    private int rightCurVal;

    public VoiceMode() {
    }

    public VoiceMode(int mode, int leftMax, int rightMax, int leftCurVal, int rightCurVal) {
        this.mode = mode;
        this.leftMax = leftMax;
        this.rightMax = rightMax;
        this.leftCurVal = leftCurVal;
        this.rightCurVal = rightCurVal;
    }

    public int getMode() {
        return mode;
    }

    public VoiceMode setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public int getLeftMax() {
        return leftMax;
    }

    public VoiceMode setLeftMax(int leftMax) {
        this.leftMax = leftMax;
        return this;
    }

    public int getRightMax() {
        return rightMax;
    }

    public VoiceMode setRightMax(int rightMax) {
        this.rightMax = rightMax;
        return this;
    }

    public int getLeftCurVal() {
        return leftCurVal;
    }

    public VoiceMode setLeftCurVal(int leftCurVal) {
        this.leftCurVal = leftCurVal;
        return this;
    }

    public int getRightCurVal() {
        return rightCurVal;
    }

    public VoiceMode setRightCurVal(int rightCurVal) {
        this.rightCurVal = rightCurVal;
        return this;
    }

    @Override
    public String toString() {
        return "VoiceMode{" + "mode=" + mode + ", " + "leftMax=" + leftMax + ", " + "rightMax=" + rightMax + ", " + "leftCurVal=" + leftCurVal + ", " + "rightCurVal=" + rightCurVal + "}";
    }
}
