// Stand-in for ExoPlayer's VideoSize (under the name this app gives it).
package video;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
