// Stand-in for ExoPlayer's MediaItem: the type this app's listeners receive, and what the player stand-in plays.
package com.google.android.exoplayer2;

/** One item of a playlist: the address of its media. */
public final class MediaItem {
    /** The URI of the media, as a string. */
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
