// Stand-in for ExoPlayer's MediaMetadata (under the name this app gives it): the title of the playing item.
package core;

public final class MediaMetadata {
    public final String title;

    public MediaMetadata(String title) {
        this.title = title;
    }
}
