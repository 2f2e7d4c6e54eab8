// Stand-in for the shrinker's outlined API-26 calls of ExoPlayer's AudioFocusManager (kept under the shrunk name b_2):
// building an AudioFocusRequest.
package d4;

import android.media.AudioFocusRequest;

public final class b_2 {
    private b_2() {
    }

    /** The API-level guard the shrinker put before each outlined call; nothing is left for it to do here. */
    public static void o() {
    }

    /** A request builder for the focus gain. */
    public static AudioFocusRequest.Builder j(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /** A request builder that starts from an existing request. */
    public static AudioFocusRequest.Builder m(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
