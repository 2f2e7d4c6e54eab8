// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (under the name this app gives it).
package source;

public final class MediaPeriodId extends MediaPeriodBase {
    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, windowSequenceNumber);
    }

    public MediaPeriodId(MediaPeriodBase base) {
        super(base);
    }
}
