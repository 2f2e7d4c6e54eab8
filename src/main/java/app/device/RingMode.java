package app.device;

/** Device ring modes. */
public enum RingMode {
    /** Ringing. */
    RINGING(1),
    /** Normal, not ringing. */
    NORMAL(0);

    /**
     * Cached copy so lookups need not call values() each time; callers must not change it.
     */
    public static final RingMode[] VALUES = values();

    public final int value;

    RingMode(int value) {
        this.value = value;
    }
}
