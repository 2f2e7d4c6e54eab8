// Stand-in for blankj utilcode's LogUtils (shrunk name d_2): only the members this app calls, on android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

/** Writes log lines; the type is an android.util.Log priority (3 debug ... 6 error). */
public final class d_2 {
    /** The log settings. */
    public static final Config c = new Config();

    private d_2() {
    }

    /** Logs the contents joined by spaces, under the tag or the default tag where it is empty. */
    public static void c(int type, String tag, Object... contents) {
        if (!c.a()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(content);
            }
        }
        Log.println(type, tag == null || tag.isEmpty() ? c.globalTag : tag, text.toString());
    }

    /** LogUtils.Config. */
    public static final class Config {
        private boolean logSwitch = true;
        private final String globalTag = "Utils";

        /** Whether logging is on. */
        public boolean a() {
            return logSwitch;
        }
    }
}
