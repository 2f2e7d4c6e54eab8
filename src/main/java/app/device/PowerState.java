package app.device;

/** Device power state enumeration. */
public enum PowerState {
    /** Power off. */
    OFF(0),
    /** Power on. */
    ON(1);

    /**
     * The number used for this state; its order matches the declaration order.
     */
    public final int value;

    PowerState(int value) {
        this.value = value;
    }
}
