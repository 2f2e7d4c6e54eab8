// Stand-in for ExoPlayer's SeekMap: whether and how an extracted stream can be sought.
package app.media.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();
}
