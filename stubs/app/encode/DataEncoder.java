// Stand-in for Glide's Encoder (under the name this app gives it): writes a piece of data to a file.
package app.encode;

import java.io.File;

import encoding.EncodeOptions;

public interface DataEncoder {
    /** Writes the data to the file; false when it could not be written. */
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
