package app.util;

import java.util.regex.Pattern;

/**
 * Version strings such as "1.0.2" (a leading "V" or "v" is allowed): numbers joined by dots,
 * compared number by number.
 */
public final class VersionUtils {
    private static final Pattern VERSION = Pattern.compile("[vV]?\\d+(\\.\\d+)*");

    private VersionUtils() {
    }

    public static boolean isValid(String version) {
        return version != null && VERSION.matcher(version.trim()).matches();
    }

    /**
     * Returns 1 when a is newer than b, -1 when older and 0 when equal; missing trailing parts
     * count as 0, so "1.0" equals "1.0.0". Both must be valid.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = strip(a).split("\\.");
        String[] pb = strip(b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String strip(String version) {
        String v = version.trim();
        return v.startsWith("v") || v.startsWith("V") ? v.substring(1) : v;
    }
}
