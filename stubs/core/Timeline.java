// Stand-in for ExoPlayer's Timeline (under the name this app gives it): the windows and periods of the media being played.
package core;

public abstract class Timeline {
    /** A timeline with no windows and no periods. */
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return Constants.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    /** Timelines are equal when their windows and periods are. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline)) {
            return false;
        }
        Timeline other = (Timeline) obj;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, new TimelineWindow(), 0).equals(other.getWindow(i, new TimelineWindow(), 0))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, new TimelinePeriod(), true).equals(other.getPeriod(i, new TimelinePeriod(), true))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 217 + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, new TimelineWindow(), 0).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, new TimelinePeriod(), true).hashCode();
        }
        return result;
    }
}
