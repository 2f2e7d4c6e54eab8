// Stand-in for ExoPlayer's Subtitle (under the name this app gives it): cues that change at a sorted list of event times.
package app.subtitle;

import java.util.List;

public interface CueTimeline {
    /** The index of the first event after the time, or -1 when there is none. */
    int getNextEventIndex(long timeUs);

    int getEventCount();

    long getEventTime(int index);

    /** The cues to show at the time. */
    List getCues(long timeUs);
}
