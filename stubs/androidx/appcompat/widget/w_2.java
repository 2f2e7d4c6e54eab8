// Stand-in for ExoPlayer's analytics MediaPeriodQueueTracker (kept under the shrunk name w_2 the app gives it): which
// media periods are queued, playing and current, and the timeline each belongs to.
package androidx.appcompat.widget;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import core.Constants;
import core.Timeline;
import core.TimelinePeriod;

import java.util.Objects;

import player.AppInstanceHolder;

import source.MediaPeriodId;

public final class w_2 {
    /** A scratch period. */
    public final TimelinePeriod b;
    /** The queued media periods, playing first. */
    public ImmutableList<MediaPeriodId> c = ImmutableList.of();
    /** The timeline of each known media period. */
    public ImmutableMap<MediaPeriodId, Timeline> d = ImmutableMap.of();
    /** The player's current media period. */
    public MediaPeriodId e;
    /** The playing media period. */
    public MediaPeriodId f;
    /** The reading media period. */
    public MediaPeriodId g;

    public w_2(TimelinePeriod period) {
        this.b = period;
    }

    /** findCurrentPlayerMediaPeriodInQueue: the queued period the player is on, or null. */
    public static MediaPeriodId g(AppInstanceHolder player, ImmutableList<MediaPeriodId> queue, MediaPeriodId playingMediaPeriod, TimelinePeriod period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroupIndex = player.isPlayingAd() || timeline.isEmpty() ? Constants.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period, false)
                        .getAdGroupIndexAfterPositionUs(Constants.msToUs(player.getCurrentPosition()) - period.positionInWindowUs);
        for (MediaPeriodId id : queue) {
            if (matches(id, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return id;
            }
        }
        if (queue.isEmpty() && playingMediaPeriod != null
                && matches(playingMediaPeriod, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return playingMediaPeriod;
        }
        return null;
    }

    private static boolean matches(MediaPeriodId id, Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        return (isPlayingAd && id.adGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup)
                || (!isPlayingAd && id.adGroupIndex == Constants.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex);
    }

    /** onTimelineChanged: maps every known period to the new timeline where it has it, else keeps its old one. */
    public void v(Timeline timeline) {
        ImmutableMap.Builder<MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        java.util.Set<MediaPeriodId> added = new java.util.HashSet<>();
        if (c.isEmpty()) {
            add(builder, added, f, timeline);
            if (!Objects.equals(g, f)) {
                add(builder, added, g, timeline);
            }
            if (!Objects.equals(e, f) && !Objects.equals(e, g)) {
                add(builder, added, e, timeline);
            }
        } else {
            for (MediaPeriodId id : c) {
                add(builder, added, id, timeline);
            }
            if (!c.contains(e)) {
                add(builder, added, e, timeline);
            }
        }
        d = builder.buildOrThrow();
    }

    private void add(ImmutableMap.Builder<MediaPeriodId, Timeline> builder, java.util.Set<MediaPeriodId> added, MediaPeriodId id, Timeline timeline) {
        if (id == null || !added.add(id)) {
            return;
        }
        if (timeline.getIndexOfPeriod(id.periodUid) != Constants.INDEX_UNSET) {
            builder.put(id, timeline);
            return;
        }
        Timeline existing = d.get(id);
        if (existing != null) {
            builder.put(id, existing);
        }
    }
}
