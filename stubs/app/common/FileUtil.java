// Stand-in for the analytics SDK's file helper: reads a whole file.
package app.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtil {
    private FileUtil() {
    }

    public static byte[] readBytes(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
