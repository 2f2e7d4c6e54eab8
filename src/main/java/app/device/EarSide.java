package app.device;

/** Left side, right side or both. */
public enum EarSide {
    /** Left ear. */
    LEFT(1),
    /** Right ear. */
    RIGHT(2),
    /** Both ears. */
    ALL(0),
    ;

    /**
     * Order here is LEFT, RIGHT, ALL, so an index into VALUES is not the same as value.
     */
    public static final EarSide[] VALUES = values();

    public final int value;

    EarSide(int value) {
        this.value = value;
    }
}
