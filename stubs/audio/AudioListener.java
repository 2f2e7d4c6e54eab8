// Stand-in for ExoPlayer's AudioListener (under the name this app gives it).
package audio;

public interface AudioListener {
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
