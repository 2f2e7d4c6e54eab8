// Stand-in for the Jieli RCSP SDK class PlayModeInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.music;

/** The play mode of the device's own player, as the music events carry it; this app reads none of its fields. */
public class PlayModeInfo {
}
