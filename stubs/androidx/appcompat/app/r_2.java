// Stand-in for the AndroidX API-26 audio helpers the app calls under a shrunk name (r_2).
package androidx.appcompat.app;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Static calls into API-26 audio focus methods. */
public final class r_2 {
    private r_2() {
    }

    /** Finishes the builder's options: the focus holder keeps playing when ducked. */
    public static AudioFocusRequest.Builder i(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    /** Gives the focus of the request back. */
    public static int t(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
