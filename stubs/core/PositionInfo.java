// Stand-in for ExoPlayer's Player.PositionInfo (under the name this app gives it): a playback position.
package core;

public final class PositionInfo {
    public final Object windowUid;
    public final int windowIndex;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(Object windowUid, int windowIndex, Object periodUid, int periodIndex, long positionMs, long contentPositionMs) {
        this.windowUid = windowUid;
        this.windowIndex = windowIndex;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}
