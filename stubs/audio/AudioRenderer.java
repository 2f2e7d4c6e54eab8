// Stand-in for ExoPlayer's MediaCodecAudioRenderer (under the name this app gives it): only the member the app reads,
// the dispatcher of its events.
package audio;

import signin.FaqItemBinding;

public class AudioRenderer {
    public final FaqItemBinding eventDispatcher;

    public AudioRenderer(FaqItemBinding eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
