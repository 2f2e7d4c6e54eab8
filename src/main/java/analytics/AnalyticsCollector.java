/*
 * Turns player, media source, audio, video and metadata callbacks into listener events, each
 * stamped with an EventTime that records where playback stood. Each callback except onCues gets an
 * EventTime from getCurrentEventTime, getPlayingEventTime, getEventTimeForPeriod or
 * getEventTimeForWindow, all of which end in generateEventTime. It then passes that time and a
 * numeric event id to dispatchEvent. The timeline and position-discontinuity callbacks recompute
 * the period tracker before reading from it, so their events already reflect the change. The
 * player field is read on every path but is never set by the constructor, so it must be assigned
 * before the first callback.
 */
package analytics;

import player.AppInstanceHolder;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.appcompat.widget.w_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import core.MediaMetadata;
import core.TimelinePeriod;
import core.TimelineWindow;
import core.Timeline;
import core.MetadataListEvent;
import core.PlaybackParameters;
import core.PlayerEventListener;
import core.PositionInfo;

import audio.AudioListener;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

import text.TextOutput;

import java.io.IOException;
import java.util.List;

import util.ListenerEvent;
import util.Clock;

import metadata.MetadataOutput;

import video.VideoListener;
import video.VideoSize;

public final class AnalyticsCollector implements AudioListener, VideoListener, MediaSourceEventListener, drm.DrmEventListener, TextOutput, MetadataOutput, PlayerEventListener {
    /**
     * Not assigned in this class, yet every event-time path queries it for the current timeline,
     * window, ad indices and positions.
     */
    public AppInstanceHolder player;
    /**
     * Built over the shared period object. Its fields are cast to MediaPeriodId, ImmutableMap or
     * ImmutableList where they are used. Its e field is recomputed only in onTimelineChanged and
     * onPositionDiscontinuity.
     */
    public final w_2 periodTracker;
    /**
     * Holds the last EventTime for each event id, and a repeated id replaces the earlier entry.
     * onSeekProcessed and onPlayerStateChanged both dispatch with -1, so they overwrite each
     * other.
     */
    public final SparseArray<EventTime> recentEventTimes;
    /**
     * In this class it is only ever cleared, when onPositionDiscontinuity receives reason 1.
     */
    public boolean discontinuityPending;
    public util.ListenerSet listeners;
    /**
     * Reused as out-parameters: period by getPeriodByUid lookups and by the tracker, window by
     * generateEventTime. What they hold is valid only until the next lookup.
     */
    public final TimelinePeriod period = new TimelinePeriod();
    public final TimelineWindow window = new TimelineWindow();

    public AnalyticsCollector() {
        int i = util.Util.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // Listener delivery is tied to the constructing thread's looper, or to the main looper
        // when that thread has none.
        Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;

        final callback.IterationCallback callback = new callback.IterationCallback(6);

        this.listeners = new util.ListenerSet(looper, Clock.DEFAULT, callback);
        this.periodTracker = new w_2(this.period);
        this.recentEventTimes = new SparseArray<>();
    }

    /**
     * Resolves the period id held in the tracker's e field. Both tracker-updating callbacks
     * refresh that field before they dispatch.
     */
    public final EventTime getCurrentEventTime() {
        return getEventTimeForPeriod((MediaPeriodId) periodTracker.e);
    }

    /**
     * Same as getCurrentEventTime but reads the tracker's g field. Only the skip-silence and
     * video-size callbacks use it.
     */
    public final EventTime getPlayingEventTime() {
        return getEventTimeForPeriod((MediaPeriodId) periodTracker.g);
    }

    public final void onSkipSilenceEnabledChanged(final boolean z) {
        dispatchEvent(getPlayingEventTime(), 1017, new ThrowingEvent(
                8));
    }

    public final void onVideoSizeChanged(final VideoSize videoSize) {
        dispatchEvent(getPlayingEventTime(), 1028, new core.IndexedEvent(6));
    }

    /**
     * The event-side position is chosen case by case. The player-side half of the snapshot always
     * comes from the player's current timeline and window, the tracker's e period, the current
     * position and the total buffered duration.
     */
    public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // An empty timeline cannot hold a period, so the id is dropped and the ad branch below is
        // skipped.
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }

        // True only when the caller's timeline equals the player's and the window index matches,
        // meaning the player's own positions describe this event.
        boolean onSameWindow =
                timeline.equals(player.getCurrentTimeline())
                        && windowIndex == player.getCurrentWindowIndex();

        long time;

        // If the player sits in exactly this ad group and ad index in the same window, its current
        // position fills both position fields and the method returns early. Any other ad keeps
        // position 0 and falls through to the final constructor call.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            boolean isSameAd =
                    onSameWindow
                            && player.getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex
                            && player.getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInAdGroup;

            time = 0;
            if (isSameAd) {
                AppInstanceHolder player3 = player;
                return new EventTime(elapsedRealtime, timeline, windowIndex, mediaPeriodId, player3.getCurrentPosition(), player.getCurrentTimeline(), player.getCurrentWindowIndex(), (MediaPeriodId) periodTracker.e, player3.getCurrentPosition(), player3.getTotalBufferedDuration());
            }
        }
        else if (onSameWindow) {
            // Content in the player's own window takes the live content position.
            time = player.getContentPosition();
        }
        else if (timeline.isEmpty()) {
            time = 0;
        }
        else {
            // Any other window takes its default start position, read into the reusable window
            // object and converted with usToMs.
            time = core.Constants.usToMs(timeline.getWindow(windowIndex, window, 0).defaultPositionUs);
        }

        return new EventTime(elapsedRealtime, timeline, windowIndex, mediaPeriodId, time, player.getCurrentTimeline(), player.getCurrentWindowIndex(), (MediaPeriodId) periodTracker.e, player.getCurrentPosition(), player.getTotalBufferedDuration());
    }

    /**
     * Finds a period id's timeline in the tracker's ImmutableMap. A null id, or one the map lacks,
     * falls back to the player's current window with no period id.
     */
    public final EventTime getEventTimeForPeriod(MediaPeriodId mediaPeriodId) {
        // Throws NullPointerException here if player has not been assigned.
        player.getClass();

        Timeline timeline = null;
        if (mediaPeriodId != null) {
            timeline = (Timeline) ((ImmutableMap) periodTracker.d).get(mediaPeriodId);
        }

        if (mediaPeriodId == null || timeline == null) {
            int windowIndex = player.getCurrentWindowIndex();
            Timeline currentTimeline = player.getCurrentTimeline();
            // A stale index switches to Timeline.EMPTY instead of pairing an out-of-range window
            // with this timeline. For example, index 3 against a 3-window timeline, whose valid
            // indices are 0 to 2.
            if (windowIndex >= currentTimeline.getWindowCount()) {
                currentTimeline = Timeline.EMPTY;
            }
            return generateEventTime(currentTimeline, windowIndex, null);
        }

        // For a known id, the window index comes from the period found by its uid, filled into the
        // shared period object.
        int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex;
        return generateEventTime(timeline, windowIndex, mediaPeriodId);
    }

    /**
     * Serves media source callbacks, which supply their own window index. A period id known to the
     * tracker resolves exactly as in getEventTimeForPeriod.
     */
    public final EventTime getEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        player.getClass();

        Timeline timeline = null;
        if (mediaPeriodId != null) {
            Timeline mapTimeline = (Timeline) ((ImmutableMap) periodTracker.d).get(mediaPeriodId);
            if (mapTimeline != null) {
                return getEventTimeForPeriod(mediaPeriodId);
            }
            // An id unknown to the tracker is kept but paired with Timeline.EMPTY. If that
            // timeline reports empty, generateEventTime then drops the id too.
            timeline = Timeline.EMPTY;
            return generateEventTime(timeline, windowIndex, mediaPeriodId);
        }

        Timeline currentTimeline = player.getCurrentTimeline();
        // Same out-of-range guard as getEventTimeForPeriod, but the caller's window index is
        // passed through unchanged.
        if (windowIndex >= currentTimeline.getWindowCount()) {
            timeline = Timeline.EMPTY;
        } else {
            timeline = currentTimeline;
        }
        return generateEventTime(timeline, windowIndex, null);
    }

    /**
     * Stores the time under the event id before queueing, then flushes the listener set straight
     * away instead of batching events.
     */
    public final void dispatchEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        recentEventTimes.put(eventId, eventTime);
        util.ListenerSet listeners = this.listeners;
        listeners.queueEvent(eventId, event);
        listeners.flushEvents();
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        dispatchEvent(getCurrentEventTime(), 7, new ThrowingEvent(0));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {
        dispatchEvent(getEventTimeForWindow(windowIndex, mediaPeriodId), 1004, new core.IndexedEvent(20));
    }

    @Override
    public final void onStaticMetadataChanged(List list) {
        EventTime currentEventTime = getCurrentEventTime();
        // The only callback here whose listener event carries data, namely the resolved EventTime
        // and the metadata list.
        dispatchEvent(currentEventTime, 3, new MetadataListEvent(currentEventTime, list));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException iOException, final boolean z) {
        dispatchEvent(getEventTimeForWindow(windowIndex, mediaPeriodId), 1003, new ThrowingEvent(
                12));
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        dispatchEvent(getCurrentEventTime(), 4, new core.IndexedEvent(10));
    }

    @Override
    public final void onSeekProcessed() {
        dispatchEvent(getCurrentEventTime(), -1, new core.IndexedEvent(21));
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        dispatchEvent(getCurrentEventTime(), 6, new core.IndexedEvent(22));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        dispatchEvent(getEventTimeForWindow(windowIndex, mediaPeriodId), 1000, new ThrowingEvent(
                3));
    }

    @Override
    public final void onPlayerError(core.PlaybackException error) {
        source.MediaPeriodBase periodBase = error.mediaPeriodId;
        // An error tied to a media period is timed against that period, and any other error
        // against the tracker's current period.
        EventTime time = (periodBase != null) ? getEventTimeForPeriod(new MediaPeriodId(periodBase)) : getCurrentEventTime();
        dispatchEvent(time, 11, new core.IndexedEvent(28));
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        dispatchEvent(getCurrentEventTime(), 5, new core.IndexedEvent(17));
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        dispatchEvent(getCurrentEventTime(), 1007, new core.IndexedEvent(23));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        dispatchEvent(getEventTimeForWindow(windowIndex, mediaPeriodId), 1002, new ThrowingEvent(
                10));
    }

    @Override
    public final void onTimelineChanged(int i) {
        AppInstanceHolder player = this.player;
        w_2 periodTracker = this.periodTracker;
        // Recomputes the current period id from the player and the tracker's other fields, then
        // updates the tracker with the new timeline. Both steps come before getCurrentEventTime,
        // so the dispatched time reflects the changed timeline.
        periodTracker.e = w_2.g(player, (ImmutableList) periodTracker.c, (MediaPeriodId) periodTracker.f, (TimelinePeriod) periodTracker.b);
        periodTracker.v(player.getCurrentTimeline());

        dispatchEvent(getCurrentEventTime(), 0, new core.IndexedEvent(8));
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, final PositionInfo newPosition) {
        // Only reason 1 clears the flag; every other reason leaves it as it was.
        if (i == 1) {
            discontinuityPending = false;
        }
        AppInstanceHolder player = this.player;
        player.getClass();

        w_2 periodTracker = this.periodTracker;
        // The current period id is recomputed before the event time is read, but unlike
        // onTimelineChanged the tracker's timeline update is not run.
        periodTracker.e = w_2.g(player, (ImmutableList) periodTracker.c, (MediaPeriodId) periodTracker.f, (TimelinePeriod) periodTracker.b);

        dispatchEvent(getCurrentEventTime(), 12, new core.IndexedEvent(18));
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroupArray, trackselection.TrackSelectionArray trackSelections) {
        dispatchEvent(getCurrentEventTime(), 2, new ThrowingEvent(
                1));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        dispatchEvent(getEventTimeForWindow(windowIndex, mediaPeriodId), 1001, new ThrowingEvent(
                11));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        dispatchEvent(getCurrentEventTime(), 1, new core.IndexedEvent(29));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        dispatchEvent(getCurrentEventTime(), 13, new core.IndexedEvent(24));
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayerStateChanged(int i, boolean z) {
        dispatchEvent(getCurrentEventTime(), -1, new core.IndexedEvent(15));
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        dispatchEvent(getCurrentEventTime(), 15, new core.IndexedEvent(9));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        dispatchEvent(getCurrentEventTime(), 8, new core.IndexedEvent(19));
    }
}
