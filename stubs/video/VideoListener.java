// Stand-in for ExoPlayer's VideoListener (under the name this app gives it).
package video;

public interface VideoListener {
    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
