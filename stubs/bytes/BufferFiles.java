// Stand-in for Glide's ByteBufferUtil (under the name this app gives it): writes a ByteBuffer to a file.
package bytes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferFiles {
    private BufferFiles() {
    }

    /** Writes the buffer's remaining bytes to the file, replacing its contents. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        ByteBuffer view = buffer.duplicate();
        view.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw");
             FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            while (view.hasRemaining()) {
                channel.write(view);
            }
            channel.force(false);
        }
    }
}
