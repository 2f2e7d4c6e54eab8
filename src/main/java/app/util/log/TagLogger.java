package app.util.log;

import android.util.Log;

import java.util.Locale;

/**
 * 包裝 Android 系統的日誌工具
 *
 */

public final class TagLogger {
    /**
     * Prepended to every message; empty when no class types were given, otherwise "[A,B] " with a
     * trailing space.
     */
    public final String prefix;
    public final String tag;
    public final int level;

    public TagLogger(String publicTag, String... classTypes) {
        String pref;
        if (classTypes.length == 0) {
            pref = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (String s : classTypes) {
                // Length above 1 means an entry already follows the opening bracket, so only later
                // entries get a comma.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(s);
            }
            sb.append("] ");
            pref = sb.toString();
        }
        prefix = pref;
        tag = publicTag;

        // Android rejects tags longer than 23 characters, so a long tag fails here in the
        // constructor rather than at the first log call.
        if (!(tag.length()<= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }

        //Use the lowest possible log level as the default
        int res = Log.VERBOSE;
        //Find the lowest log level that is loggable
        while (res <= Log.ASSERT && !Log.isLoggable(tag, res)) {
            res++;
        }
        level = res;
    }

    /**
     * 輸出 debug 階層日誌
     *
     */
    public final void debug(String format, Object... args) {
        // Checked against the level cached at construction, so a later change to the tag's log
        // property has no effect on this instance.
        if (level <= Log.DEBUG) {
            Log.d(tag, format(format, args));
        }
    }

    /**
     * 輸出 error 階層日誌搭配 Throwable
     *
     */
    public final void errorWithThrowable(String s, Exception throwable, Object... objArr) {
        // Error and warning output is never gated by level.
        Log.e(tag, format(s, objArr), throwable);
    }

    /**
     * 輸出 error 階層日誌
     *
     */
    public final void error(String s, Object... objArr) {
        Log.e(tag, format(s, objArr));
    }

    /**
     * 在訊息前面插入前綴
     *
     */
    public final String format(String format, Object... args) {
        // Format is applied only when args are present, so a message with a literal "%" and no
        // args is logged as is; Locale.US keeps number formatting the same on every device.
        return prefix.concat(args.length > 0 ? String.format(Locale.US, format, args) : format);
    }

    /**
     * 輸出 verbose 階層日誌
     *
     * @param format 日誌格式
     * @param args   帶入到日誌格式的參數
     */
    public final void verbose(String format, Object... args) {
        if (level <= Log.VERBOSE) {
            Log.v(tag, format(format, args));
        }
    }

    /**
     * 輸出 warning 階層日誌
     *
     * @param format 日誌格式
     * @param args   帶入到日誌格式的參數
     */
    public final void warning(String format, Object... args) {
        Log.w(tag, format(format, args));
    }
}
