package common;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App-wide values: the application context, set by App.onCreate before anything reads it, and the
 * date-time format the app writes times in.
 */
public final class AppConstants {
    public static Context context;

    private AppConstants() {
    }

    /** Formats a time in milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis);
    }

    /**
     * Parses a time written as yyyy-MM-dd HH:mm:ss, or a date alone as yyyy-MM-dd (its start in the
     * default time zone), into milliseconds.
     */
    public static long parseTime(String text) throws ParseException {
        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
    }
}
