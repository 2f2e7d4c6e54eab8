/*
 * Owns one MediaPlayer and its audio focus. release undoes playback setup: it restores the saved
 * music volume if focus is held, stops and frees the player, and on Android O and later abandons
 * the focus request. Both the focus listener and the completion listener call release, so it has
 * to tolerate repeat calls.
 */
package app.manager;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaPlayManager {

    public MediaPlayer player;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    public boolean focusGranted;
    /**
     * A value of -1 means no volume is saved; any other value is written back to STREAM_MUSIC on
     * release.
     */
    public int savedVolume = -1;
    public final ArrayList listeners = new ArrayList();
    public final PlaybackHandler handler = new PlaybackHandler(Looper.getMainLooper(), 0);
    public final AudioFocusListener focusListener = new AudioFocusListener(this);

    public final void release() {
        try {
            // When player is already null, the volume and stop steps are skipped, which makes a
            // second release harmless.
            if (this.player != null) {
                int volume = this.savedVolume;

                // The saved volume is restored only while focus is held.
                try {
                    if (volume != -1 && focusGranted) {
                        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    }

                    this.focusGranted = false;

                    if (this.player.isPlaying()) {
                        this.player.stop();
                    }
                } finally {
                    // The finally block frees and nulls the player even if isPlaying or stop
                    // throws, so a failed stop never leaves a half-released player behind.
                    this.player.release();

                    this.player = null;
                }

            }

            // AudioFocusRequest exists only from API 26, hence the gate on O. This step runs even
            // when the player was already null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    AudioFocusRequest focusRequest = this.focusRequest;

                    if (focusRequest != null) {
                        androidx.appcompat.app.r_2.t(audioManager, focusRequest);
                    }
                }
            }

            // Registered listeners have no remaining usable type: any element fails here
            Iterator iterator = this.listeners.iterator();
            if (!iterator.hasNext()) {
                return;
            }
            if (iterator.next() == null) {
                throw null;
            }
            throw new ClassCastException();

        } catch (Exception exception) {
            // Any exception is printed and swallowed, so callers never see release fail.
            exception.printStackTrace();
        }
    }


}
