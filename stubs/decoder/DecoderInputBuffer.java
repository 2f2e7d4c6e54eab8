// Stand-in for ExoPlayer's DecoderInputBuffer (under the name this app gives it): one sample's data and flags.
package decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    /** The buffer flags (4 = end of stream). */
    public int flags;
    public ByteBuffer data;
    public long timeUs;

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }
}
