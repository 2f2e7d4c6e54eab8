// Stand-in for ExoPlayer's playback error (under the name this app gives it): the failure and the period it happened in.
package core;

import source.MediaPeriodBase;

public class PlaybackException extends Exception {
    /** The period the error is tied to, or null. */
    public final MediaPeriodBase mediaPeriodId;

    public PlaybackException(String message, Throwable cause, MediaPeriodBase mediaPeriodId) {
        super(message, cause);
        this.mediaPeriodId = mediaPeriodId;
    }
}
