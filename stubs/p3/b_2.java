// Stand-in for ExoPlayer's ParsableByteArray (kept under its shrunk name b_2): a byte array read from a moving position.
package p3;

import java.nio.charset.Charset;

public final class b_2 {
    public byte[] data;
    /** The read position. */
    public int b;
    private int limit;

    public b_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** bytesLeft */
    public int a() {
        return limit - b;
    }

    /** readUnsignedByte */
    public int o() {
        return data[b++] & 0xFF;
    }

    /** readString: the next length bytes decoded with the charset. */
    public String m(int length, Charset charset) {
        String s = new String(data, b, length, charset);
        b += length;
        return s;
    }

    /** setPosition */
    public void y(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        b = position;
    }

    /** skipBytes */
    public void z(int count) {
        y(b + count);
    }
}
