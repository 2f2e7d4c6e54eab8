/*
 * Reacts to system audio-focus changes for one MediaPlayManager. It logs each known change and
 * tears down playback only when focus is lost for good.
 */
package app.manager;

import android.media.AudioManager;

import logging.Logger;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final MediaPlayManager manager;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MediaPlayManager manager = this.manager;

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.info("MediaPlayManager", "AUDIOFOCUS_GAIN");
                return;

            // A permanent loss calls release(), which restores the saved volume, stops and frees
            // the player and abandons the focus request. Transient losses and ducking only log, so
            // playback carries on through them.
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.info("MediaPlayManager", "AUDIOFOCUS_LOSS");
                manager.release();
                return;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                Logger.info("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT");
                return;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                Logger.info("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                return;

            default:
                return;
        }
    }

    public AudioFocusListener(MediaPlayManager manager) {
        this.manager = manager;
    }

}
