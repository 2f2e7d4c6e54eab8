package model;

import android.Manifest;

import java.util.Locale;

/**
 * Fixed values the screens share: the EQ band frequencies and flat gains, the permission sets the
 * location and scanning features ask for, and the language code the server takes.
 */
public final class EqPresetDefaults {
    /** Centre frequencies in Hz of the ten EQ bands, in slider order. */
    public static final int[] FREQUENCIES = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    /** Flat gains (0 dB) for the ten bands. */
    public static final float[] defaultGains = new float[FREQUENCIES.length];

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** What a Bluetooth scan needs from Android 12 (API 31) on. */
    public static final String[] NEW_SCAN_PERMISSIONS = {
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /** What a Bluetooth scan needs up to Android 11 (API 30). */
    public static final String[] LEGACY_SCAN_PERMISSIONS = LOCATION_PERMISSIONS;

    public static final int LANGUAGE_CHINESE = 1;
    public static final int LANGUAGE_ENGLISH = 2;
    public static final int LANGUAGE_KOREAN = 3;

    private EqPresetDefaults() {
    }

    /** The server's code for a locale's language: Chinese, Korean, or English for any other. */
    public static int fromLocale(Locale locale) {
        String language = locale == null ? "" : locale.getLanguage();
        if (Locale.CHINESE.getLanguage().equals(language)) {
            return LANGUAGE_CHINESE;
        }
        if (Locale.KOREAN.getLanguage().equals(language)) {
            return LANGUAGE_KOREAN;
        }
        return LANGUAGE_ENGLISH;
    }
}
