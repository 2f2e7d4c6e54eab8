// Stand-in for ExoPlayer's ParsableByteArray: a byte array read big-endian from a moving position.
package app.media.util;

public class ByteReader {
    private final byte[] data;
    private int position;
    private final int limit;

    public ByteReader(byte[] data) {
        this(data, data.length);
    }

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Copies the next length bytes into target at offset. */
    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
