package app.player;

import android.media.MediaPlayer;
import android.widget.TextView;

/**
 * A MediaPlayer with the text that shows its elapsed time; seeking waits until the player is
 * prepared.
 */
public final class PlaybackController {
    public final MediaPlayer mediaPlayer;
    public final TextView timeText;
    private boolean prepared;

    public PlaybackController(MediaPlayer mediaPlayer, TextView timeText) {
        this.mediaPlayer = mediaPlayer;
        this.timeText = timeText;
        mediaPlayer.setOnPreparedListener(player -> prepared = true);
    }

    /** Whether the player is prepared, so that it can seek. */
    public boolean isReady() {
        return prepared;
    }
}
