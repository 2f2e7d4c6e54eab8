// Stand-in for ExoPlayer's Timeline.Period (under the name this app gives it): one period of a timeline; this app plays no ads.
package core;

import java.util.Objects;

public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = Constants.TIME_UNSET;
    public long positionInWindowUs;

    public TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        return this;
    }

    /** The ad group after the position: none, as the periods carry no ads. */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        return Constants.INDEX_UNSET;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimelinePeriod)) {
            return false;
        }
        TimelinePeriod p = (TimelinePeriod) o;
        return Objects.equals(id, p.id) && Objects.equals(uid, p.uid) && windowIndex == p.windowIndex
                && durationUs == p.durationUs && positionInWindowUs == p.positionInWindowUs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uid, windowIndex, durationUs, positionInWindowUs);
    }
}
