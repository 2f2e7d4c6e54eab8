// Stand-in for Thrift's memory input transport: reads from a byte array between position and end.
package app.protocol;

import java.io.EOFException;

public final class ByteArrayTransport {
    public byte[] buffer;
    public int position;
    public int end;

    public void readFully(byte[] dst, int len) throws EOFException {
        if (buffer == null || end - position < len) {
            throw new EOFException("No more data available.");
        }
        System.arraycopy(buffer, position, dst, 0, len);
        position += len;
    }
}
