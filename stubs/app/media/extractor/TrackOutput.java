// Stand-in for ExoPlayer's TrackOutput: receives the format and the samples of one extracted track.
package app.media.extractor;

import app.media.util.ByteReader;

import com.google.android.exoplayer2.Format;

public interface TrackOutput {
    void format(Format format);

    /** Takes the next length bytes of the reader as sample data. */
    void sampleData(ByteReader data, int length);

    /** Ends a sample: its time, flags (1 = key frame), size, and the bytes still to come after it. */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
