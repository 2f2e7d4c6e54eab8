package app.device;

/** Device light effects. */
public enum LightEffect {
    /** Light off. */
    OFF(0),
    /** Light on solid. */
    SOLID(1),
    /** Light breathing effect. */
    BREATHING(2),
    /** Light flashing effect. */
    FLASHING(3);

    /**
     * Numbers 0 to 3 follow declaration order, so ordinal and value agree.
     */
    public final int value;

    LightEffect(int value) {
        this.value = value;
    }
}
