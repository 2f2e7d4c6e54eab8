package format;

/**
 * Number-to-text helper that the shrinker outlined: a prefix followed by the number.
 */
public final class NumberText {
    private NumberText() {
    }

    /** For example prefixed(5, "0") gives "05". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
