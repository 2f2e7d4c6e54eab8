// Stand-in for the Jieli RCSP SDK class VoiceFunc: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * A voice function of the earbuds; the type says which subclass it is. toData() gives the bytes
 * the device reads for it.
 */
public abstract class VoiceFunc {
    public static final int FUNC_ADAPTIVE = 1;
    public static final int FUNC_SMART_NO_PICK = 2;
    public static final int FUNC_SCENE_DENOISING = 3;
    public static final int FUNC_WIND_NOISE_DETECTION = 4;
    public static final int FUNC_VOCAL_BOOSTER = 5;

    private final int type;

    protected VoiceFunc(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract byte[] toData();
}
