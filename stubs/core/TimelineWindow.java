// Stand-in for ExoPlayer's Timeline.Window (under the name this app gives it): one window of a timeline.
package core;

import java.util.Objects;

public final class TimelineWindow {
    public Object uid;
    public long defaultPositionUs;
    public long durationUs = Constants.TIME_UNSET;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    public TimelineWindow set(Object uid, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex) {
        this.uid = uid;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimelineWindow)) {
            return false;
        }
        TimelineWindow w = (TimelineWindow) o;
        // Compares only these five fields, while ExoPlayer's Window.equals also compares its other
        // fields, such as the media item.
        return Objects.equals(uid, w.uid) && defaultPositionUs == w.defaultPositionUs && durationUs == w.durationUs
                && firstPeriodIndex == w.firstPeriodIndex && lastPeriodIndex == w.lastPeriodIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex);
    }
}
