package compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** The steps of building and sending an API-26 audio focus request for playback. */
public final class AudioFocusCompat {
    private AudioFocusCompat() {
    }

    /** A request for lasting focus. */
    public static AudioFocusRequest.Builder createBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Focus that cannot be had at once is granted later, through the listener. */
    public static AudioFocusRequest.Builder setupBuilder(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    /** The player pauses itself when another app asks to duck. */
    public static AudioFocusRequest.Builder completeBuilder(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static int requestFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.requestAudioFocus(request);
    }
}
