// Stand-in for ExoPlayer's C constants (under the name this app gives them): only the members the analytics code calls.
package core;

public final class Constants {
    /** An unset time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** An unset index. */
    public static final int INDEX_UNSET = -1;

    private Constants() {
    }

    /** Microseconds to milliseconds; unset and end-of-source times pass through. */
    public static long usToMs(long timeUs) {
        return (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
