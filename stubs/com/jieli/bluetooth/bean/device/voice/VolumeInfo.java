// Stand-in for the Jieli RCSP SDK class VolumeInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.voice;

/**
 * The device volume, its maximum, and whether it follows the phone's volume.
 */
public class VolumeInfo {
    private int volume;
    private int maxVol;
    private boolean supportVolumeSync;

    public VolumeInfo() {
    }

    public VolumeInfo(int volume, int maxVol, boolean supportVolumeSync) {
        this.volume = volume;
        this.maxVol = maxVol;
        this.supportVolumeSync = supportVolumeSync;
    }

    public int getVolume() {
        return volume;
    }

    public VolumeInfo setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    public int getMaxVol() {
        return maxVol;
    }

    public VolumeInfo setMaxVol(int maxVol) {
        this.maxVol = maxVol;
        return this;
    }

    public boolean isSupportVolumeSync() {
        return supportVolumeSync;
    }

    public VolumeInfo setSupportVolumeSync(boolean supportVolumeSync) {
        this.supportVolumeSync = supportVolumeSync;
        return this;
    }

    @Override
    public String toString() {
        return "VolumeInfo{" + "volume=" + volume + ", " + "maxVol=" + maxVol + ", " + "supportVolumeSync=" + supportVolumeSync + "}";
    }
}
