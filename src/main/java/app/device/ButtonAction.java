package app.device;

/**
 * Button action types on device.
 */
public enum ButtonAction {
    /** No action. */
    NONE(0),

    /** Click. */
    CLICK(1),
    /** Double-click. */
    DOUBLE_CLICK(2),
    /** Triple hit. */
    TRIPLE_HIT(3),

    /** Long press. */
    LONG_PRESS(5),
    ;

    /**
     * Position in VALUES differs from value: value 4 is skipped, so LONG_PRESS sits at index 4
     * with value 5.
     */
    public static final ButtonAction[] VALUES = values();

    public final int value;

    ButtonAction(int value) {
        this.value = value;
    }
}
