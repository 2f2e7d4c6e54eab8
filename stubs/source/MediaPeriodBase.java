// Stand-in for ExoPlayer's common MediaPeriodId (under the name this app gives it): identifies a media period, or an ad in it.
package source;

import java.util.Objects;

public class MediaPeriodBase {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public MediaPeriodBase(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** A content period (no ad). */
    public MediaPeriodBase(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    protected MediaPeriodBase(MediaPeriodBase other) {
        this(other.periodUid, other.adGroupIndex, other.adIndexInAdGroup, other.windowSequenceNumber, other.nextAdGroupIndex);
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodBase)) {
            return false;
        }
        MediaPeriodBase o = (MediaPeriodBase) obj;
        return periodUid.equals(o.periodUid) && adGroupIndex == o.adGroupIndex && adIndexInAdGroup == o.adIndexInAdGroup
                && windowSequenceNumber == o.windowSequenceNumber && nextAdGroupIndex == o.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        // Objects.hash gives other values than ExoPlayer, which starts at 17 and adds each field
        // after multiplying by 31, with the sequence number cast to int; equal ids still hash
        // alike.
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }
}
