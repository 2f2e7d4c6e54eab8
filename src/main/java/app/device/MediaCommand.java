package app.device;

/** Device button/gesture media commands. */
public enum MediaCommand {
    /** No command. */
    NONE(0),

    /** Switch to previous song. */
    PREVIOUS_SONG(3),
    /** Switch to next song. */
    NEXT_SONG(4),
    /** Switch to play or pause. */
    PLAY_OR_PAUSE(5),
    /** Answer a phone call. */
    ANSWER(6),
    /** Hang up a phone call. */
    HANG_UP(7),
    /**
     * Value 8 is placed between HANG_UP and INCREASE_VOLUME; keep it there to preserve the order
     * of VALUES.
     */
    CALLBACK(8),
    /** Increase volume. */
    INCREASE_VOLUME(9),
    /** Decrease volume. */
    DECREASE_VOLUME(10),
    /** Activate voice assistant. */
    VOICE_ASSISTANT(12),
    /** Switch work mode. */
    WORK_MODE(13),
    /** Switch active noise cancellation. */
    ANC_SWITCH(255),
    ;

    /**
     * Gaps at 1, 2 and 11, plus 255 for ANC_SWITCH, mean a lookup by value has to search the
     * array, not index into it.
     */
    public static final MediaCommand[] VALUES = values();

    public final int value;

    MediaCommand(int value) {
        this.value = value;
    }
}
