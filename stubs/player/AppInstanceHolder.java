// Stand-in for ExoPlayer's Player (under the name this app gives it): the player state the analytics collector reads.
package player;

import core.Timeline;

public interface AppInstanceHolder {
    Timeline getCurrentTimeline();

    int getCurrentWindowIndex();

    int getCurrentPeriodIndex();

    boolean isPlayingAd();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    long getCurrentPosition();

    long getContentPosition();

    long getTotalBufferedDuration();
}
