// Stand-in for Glide's ResourceEncoder (under the name this app gives it): writes a decoded resource to a file.
package encoding;

import java.io.File;

public interface ResourceWriter {
    /** Writes the resource's data to the file; false when it could not be written. */
    boolean encodeGifData(Object data, File file, EncodeOptions options);

    /** How the resource is cached: 0 source, 1 transformed, 2 none. */
    int getEncodingOptions(EncodeOptions options);
}
