// Stand-in for the analytics SDK's key-value store: a private SharedPreferences file of this app.
package store;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppStore {
    public static final String name = "analytics_store";

    private AppStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return context == null ? null : prefs(context).getString(key, null);
    }

    /** True once the answer to the zero packet has been handled, so normal sending may go on. */
    public static boolean isActive(Context context) {
        return context != null && "1".equals(getValue(context, "zero_done"));
    }
}
