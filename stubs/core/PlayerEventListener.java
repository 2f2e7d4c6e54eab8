// Stand-in for ExoPlayer's Player.EventListener (under the name this app gives it): the player events the analytics
// collector follows, in the forms the shrunk code declares them.
package core;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public interface PlayerEventListener {
    /**
     * Passes only the reason, unlike ExoPlayer, which also passes the new Timeline.
     */
    default void onTimelineChanged(int reason) {
    }

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    default void onTracksChanged(TrackGroupArray trackGroups, trackselection.TrackSelectionArray trackSelections) {
    }

    default void onStaticMetadataChanged(List metadataList) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    /**
     * ExoPlayer passes playWhenReady first and the state second.
     */
    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onSeekProcessed() {
    }
}
