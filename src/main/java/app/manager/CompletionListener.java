/*
 * Releases the owning MediaPlayManager's player as soon as playback ends, which frees the player
 * and abandons audio focus.
 */
package app.manager;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayManager manager;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.manager.release();
    }

    public CompletionListener(MediaPlayManager manager) {
        this.manager = manager;
    }

}
