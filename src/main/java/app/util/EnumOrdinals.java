package app.util;

/**
 * Ordinals of the states that state machines here keep as 1-based ints (for the splitter's
 * iterator: 1 ready, 2 not ready, 3 done, 4 failed; for the white-noise greeting: 1 morning,
 * 2 afternoon, 3 evening).
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The 0-based ordinal of a 1-based state. */
    public static int ordinal(int state) {
        return state - 1;
    }
}
