package app.device;

/** Device toggle states. */
public enum ToggleState {
    /** Switch off. */
    OFF(0),
    /** Switch on. */
    ON(1);

    /**
     * The same numbering as PowerState, but a different type, so the two are not interchangeable.
     */
    public final int value;

    ToggleState(int value) {
        this.value = value;
    }
}
