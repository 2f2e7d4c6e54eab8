package app.util;

/**
 * Text helpers for the tracked-event list.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** An event name as stored in the list: trimmed, with null read as "". */
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }
}
