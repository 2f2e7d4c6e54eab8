// Stand-in for ExoPlayer's Player.EventListener (kept under its shrunk name t0_2): the player events the app follows.
package d4;

public interface t0_2 {
    /** onPlayerError */
    default void i(j error) {
    }

    /** onPlayerStateChanged: state 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void t(int playbackState, boolean playWhenReady) {
    }
}
