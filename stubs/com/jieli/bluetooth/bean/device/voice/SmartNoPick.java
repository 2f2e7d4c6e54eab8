// Stand-in for the Jieli RCSP SDK class SmartNoPick: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * Smart no-pick (pause when the user speaks): on/off, sensitivity and the resume time in seconds; [on][sensitivity][time].
 */
public class SmartNoPick extends VoiceFunc {
    private boolean on;
    private int sensitivity;
    private int time;

    public boolean isOn() {
        return on;
    }

    public SmartNoPick setOn(boolean on) {
        this.on = on;
        return this;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public SmartNoPick setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public int getTime() {
        return time;
    }

    public SmartNoPick setTime(int time) {
        this.time = time;
        return this;
    }

    public SmartNoPick() {
        super(FUNC_SMART_NO_PICK);
    }

    @Override
    public byte[] toData() {
        return new byte[]{(byte) (on ? 1 : 0), (byte) sensitivity, (byte) time};
    }

    @Override
    public String toString() {
        return "SmartNoPick{" + "on=" + on + ", " + "sensitivity=" + sensitivity + ", " + "time=" + time + "}";
    }
}
