// Stand-in for the Jieli RCSP SDK class AdaptiveData: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * Adaptive ANC: on/off, the state of its fitting run (0 idle, 1 working) and the result code the
 * device reports when a run ends (0 = done). On the wire [on][state][code].
 */
public class AdaptiveData extends VoiceFunc {
    private boolean on;
    private int state;
    private int code;

    public AdaptiveData() {
        super(FUNC_ADAPTIVE);
    }

    public boolean isOn() {
        return on;
    }

    public AdaptiveData setOn(boolean on) {
        this.on = on;
        return this;
    }

    public int getState() {
        return state;
    }

    public AdaptiveData setState(int state) {
        this.state = state;
        return this;
    }

    public int getCode() {
        return code;
    }

    public AdaptiveData setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public byte[] toData() {
        return new byte[]{(byte) (on ? 1 : 0), (byte) state, (byte) code};
    }

    @Override
    public String toString() {
        return "AdaptiveData{on=" + on + ", state=" + state + ", code=" + code + '}';
    }
}
