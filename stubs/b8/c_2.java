// Stand-in for Guava's Charsets (kept under its shrunk name c_2): only the charset this app reads.
package b8;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c_2 {
    /** UTF-8. */
    public static final Charset c = StandardCharsets.UTF_8;

    private c_2() {
    }
}
