package model;

import com.evvivo.audio.R;

/**
 * The EQ presets the app offers, each with the mode code the earbuds report and take for it and
 * the string resource of its name.
 */
public enum EqMode {
    NATURE(0, R.string.eq_nature_mode_cap),
    ROCK_ROLL(1, R.string.eq_rock_roll_mode_cap),
    POP_MUSIC(2, R.string.eq_pop_music_mode_cap),
    CLASSIC_MUSIC(3, R.string.eq_classic_music_mode_cap),
    JAZZ(4, R.string.eq_jazz_mode_cap),
    COUNTRY_MUSIC(5, R.string.eq_country_music_mode_cap),
    SPORT(7, R.string.eq_sport_mode_cap),
    COMMUTING(8, R.string.eq_commuting_mode_cap),
    INDOOR(9, R.string.eq_interior_mode_cap),
    SPATIAL(10, R.string.eq_spatial_mode_cap);

    public final int code;
    private final int displayName;

    EqMode(int code, int displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /** The string resource of the preset's name. */
    public int getDisplayName() {
        return displayName;
    }

    /** The preset with this mode code, or null when none has it. */
    public static EqMode fromCode(int code) {
        for (EqMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }
}
