// Stand-in for the Jieli RCSP SDK class WindNoiseDetection: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * Wind noise detection: on/off; [on].
 */
public class WindNoiseDetection extends VoiceFunc {
    private boolean on;

    public boolean isOn() {
        return on;
    }

    public WindNoiseDetection setOn(boolean on) {
        this.on = on;
        return this;
    }

    public WindNoiseDetection() {
        super(FUNC_WIND_NOISE_DETECTION);
    }

    @Override
    public byte[] toData() {
        return new byte[]{(byte) (on ? 1 : 0)};
    }

    @Override
    public String toString() {
        return "WindNoiseDetection{" + "on=" + on + "}";
    }
}
