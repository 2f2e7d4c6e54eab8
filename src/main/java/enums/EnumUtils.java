package enums;

/**
 * Enums that the app keeps as 1-based ordinals (the shrinker's form of them), by the number of
 * values: 3 is the noise-control mode of the earbuds (normal, noise cancelling, transparent).
 */
public final class EnumUtils {
    /** The device codes of the noise-control modes, in ordinal order. */
    private static final int[] VOICE_MODE_CODES = {0, 1, 2};

    private EnumUtils() {
    }

    /** The 1-based ordinals of the enum with this many values. */
    public static int[] values(int count) {
        if (count != VOICE_MODE_CODES.length) {
            throw new IllegalArgumentException("no enum of " + count + " values");
        }
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i + 1;
        }
        return ordinals;
    }

    /** The device code of a noise-control mode given by its 1-based ordinal. */
    public static int codeOf(int ordinal) {
        return VOICE_MODE_CODES[ordinal - 1];
    }
}
