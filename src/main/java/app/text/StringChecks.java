package app.text;

import java.util.regex.Pattern;

/** Checks on user input. */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the whole of text matches the regular expression; null text never matches. */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
