// Stand-in for the Jieli RCSP SDK class SceneDenoising: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * Scene denoising: the mode (0 smart, 1 strong, 2 mild ...); [mode].
 */
public class SceneDenoising extends VoiceFunc {
    private int mode;

    public int getMode() {
        return mode;
    }

    public SceneDenoising setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SceneDenoising() {
        super(FUNC_SCENE_DENOISING);
    }

    @Override
    public byte[] toData() {
        return new byte[]{(byte) mode};
    }

    @Override
    public String toString() {
        return "SceneDenoising{" + "mode=" + mode + "}";
    }
}
