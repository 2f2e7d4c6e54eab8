package app.device;

/** Device play modes. */
public enum PlayMode {
    /** Order play mode. */
    ORDER(1),
    /** Random play mode. */
    RANDOM(2),
    /** Single song play mode. */
    SINGLE(3);

    /**
     * Numbering starts at 1; no constant has value 0.
     */
    public final int value;

    PlayMode(int value) {
        this.value = value;
    }
}
