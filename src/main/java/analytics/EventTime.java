/*
 * Immutable snapshot of one analytics event. It pairs the event's own timeline, window, period and
 * position with the player's current timeline, window, period, position and buffered duration.
 * AnalyticsCollector builds one for each dispatched event, and value equality over all ten fields
 * lets snapshots be compared or used as keys.
 */
package analytics;

import core.Timeline;

import source.MediaPeriodId;

import java.util.Arrays;

import java.util.Objects;

public final class EventTime {
    /**
     * The collector fills this and totalBufferedDurationMs from the player at the moment the
     * snapshot is built, whatever period the event concerns.
     */
    public final long currentPlaybackPositionMs;
    public final MediaPeriodId mediaPeriodId;
    public final int previousWindowIndex;
    public final Timeline timeline;
    /**
     * The collector passes SystemClock.elapsedRealtime here.
     */
    public final long timeSinceEventMs;
    /**
     * Together with previousTimeline and previousWindowIndex, this holds the player's current
     * state at event time. It can differ from the event's own fields for events about other
     * periods.
     */
    public final MediaPeriodId previousMediaPeriodId;
    public final Timeline previousTimeline;
    public final long totalBufferedDurationMs;
    public final int windowIndex;
    /**
     * Receives the position chosen by generateEventTime: 0, the player's current or content
     * position, or a window default converted with usToMs.
     */
    public final long positionUs;

    public EventTime(long timeSinceEventMs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long positionUs, Timeline previousTimeline, int previousWindowIndex, MediaPeriodId previousMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.timeSinceEventMs = timeSinceEventMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousMediaPeriodId = previousMediaPeriodId;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final EventTime eventTime = (EventTime) obj;
        // All ten fields take part. Object fields go through Objects.equals, and primitives
        // compare directly.
        return this.timeSinceEventMs == eventTime.timeSinceEventMs && this.windowIndex == eventTime.windowIndex && this.positionUs == eventTime.positionUs && this.previousWindowIndex == eventTime.previousWindowIndex && this.currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && Objects.equals(this.timeline, eventTime.timeline) && Objects.equals(this.mediaPeriodId, eventTime.mediaPeriodId) && Objects.equals(this.previousTimeline, eventTime.previousTimeline) && Objects.equals(this.previousMediaPeriodId, eventTime.previousMediaPeriodId);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, boxing the primitives, so equal
        // snapshots always hash alike.
        return Arrays.hashCode(new Object[]{timeSinceEventMs, this.timeline, this.windowIndex, this.mediaPeriodId, positionUs, this.previousTimeline, this.previousWindowIndex, this.previousMediaPeriodId, currentPlaybackPositionMs, totalBufferedDurationMs});
    }
}
