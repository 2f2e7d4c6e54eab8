// Stand-in for Glide's GifFrameLoader (under the name this app gives it): the frames of a GIF and the decoder holding its bytes.
package gif;

import java.nio.ByteBuffer;

public final class FrameSequenceLoader {
    /** Stand-in for Glide's StandardGifDecoder: holds the GIF's undecoded bytes. */
    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }

    public final Decoder decoder;

    public FrameSequenceLoader(ByteBuffer data) {
        this.decoder = new Decoder(data);
    }
}
