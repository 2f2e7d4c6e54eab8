// Stand-in for the Jieli RCSP SDK class VocalBooster: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * Vocal booster: on/off; [on].
 */
public class VocalBooster extends VoiceFunc {
    private boolean on;

    public boolean isOn() {
        return on;
    }

    public VocalBooster setOn(boolean on) {
        this.on = on;
        return this;
    }

    public VocalBooster() {
        super(FUNC_VOCAL_BOOSTER);
    }

    @Override
    public byte[] toData() {
        return new byte[]{(byte) (on ? 1 : 0)};
    }

    @Override
    public String toString() {
        return "VocalBooster{" + "on=" + on + "}";
    }
}
