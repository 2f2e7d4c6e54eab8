// Stand-in for the analytics SDK's envelope file naming: "<kind>_<time>" or "<kind>_<time>&&<Base64 tag>".
package app.naming;

public final class FileNames {
    private FileNames() {
    }

    /** The Base64 tag after "&&", or "" when the name has none. */
    public static String extractTag(String name) {
        if (name == null) {
            return "";
        }
        int at = name.indexOf("&&");
        return at < 0 ? "" : name.substring(at + 2);
    }
}
