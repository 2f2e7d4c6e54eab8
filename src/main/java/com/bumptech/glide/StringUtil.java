package com.bumptech.glide;

/**
 * The app's text check (app code that the shrinker placed in this package).
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** True for null and for text of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
