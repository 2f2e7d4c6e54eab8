package model;

import app.device.PlayMode;

/**
 * The L2 play source as the earbuds report it: type 1 Bluetooth (BLE), 2 the built-in MP3
 * player; for the MP3 player, playMode is its order, random or single mode.
 */
public final class PlayStatus {
    public static final int TYPE_BLE = 1;
    public static final int TYPE_MP3 = 2;

    public final int type;
    public final PlayMode playMode;

    public PlayStatus(int type, PlayMode playMode) {
        this.type = type;
        this.playMode = playMode;
    }

    @Override
    public String toString() {
        return "PlayStatus{type=" + type + ", playMode=" + playMode + "}";
    }
}
