/*
 * Static date and duration helpers. The three SimpleDateFormat instances are shared by every
 * caller and use the default locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

import common.AppConstants;


public abstract class TimeUtils {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat fileStampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    public static int diffFromNow(long targetTime) {
        try {
            long timeNow = System.currentTimeMillis();
            String fullDateTime = AppConstants.formatTime(timeNow);
            // The reference point is the first ten characters of the formatted current time,
            // parsed back, not the current instant itself.
            String dateStr = fullDateTime.length() > 10 ? fullDateTime.substring(0, 10) : fullDateTime;
            long nowDate = AppConstants.parseTime(dateStr);
            // Returns -1 on any failure; distances above about 24.8 days in milliseconds are capped
            // at Integer.MAX_VALUE.
            return (int) Math.min(Math.abs(nowDate - targetTime), Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatDuration(long duration) {
        String prefix = duration < 0 ? "-" : "";
        long absMs = Math.abs(duration);
        long seconds = (absMs / 1000) % 60;
        long minutes = (absMs / (1000 * 60)) % 60;
        // Sub-second remainders are dropped. For example, 3,725,000 ms gives 1 hour, 2 minutes and
        // 5 seconds, formatted as "1:02:05". -65,000 ms has no hours and gives "-01:05".
        long hours = absMs / (1000 * 60 * 60);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", prefix, hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", prefix, minutes, seconds);
        }
    }

    public static String withTimestamp(String base) {
        long now = System.currentTimeMillis();
        // Appends a 17-digit stamp of the current time down to milliseconds directly after base,
        // with no separator.
        return new StringBuilder(base).append(fileStampFormat.format(now)).toString();
    }

}
