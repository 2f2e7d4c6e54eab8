// Stand-in for the Jieli RCSP SDK class MusicStatusInfo: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.device.music;

/**
 * The play state of the music: playing or not, current and total time.
 */
public class MusicStatusInfo {
    private boolean playStatus;
    private int currentTime;
    private int totalTime;

    public boolean isPlayStatus() {
        return playStatus;
    }

    public MusicStatusInfo setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
        return this;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public MusicStatusInfo setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public MusicStatusInfo setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    @Override
    public String toString() {
        return "MusicStatusInfo{" + "playStatus=" + playStatus + ", " + "currentTime=" + currentTime + ", " + "totalTime=" + totalTime + "}";
    }
}
