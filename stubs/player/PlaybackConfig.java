// Stand-in for StarrySky's PlayerConfig (under the name this app gives it): how the player plays.
package player;

public final class PlaybackConfig {
    /** Whether the player asks for audio focus before it plays. */
    public boolean autoManageFocus = true;

    public PlaybackConfig() {
    }
}
