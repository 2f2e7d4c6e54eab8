// Stand-in for the Jieli RCSP SDK class MusicNameInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.music;

/** The file the device's own player plays, as the music events carry it; this app reads none of its fields. */
public class MusicNameInfo {
}
