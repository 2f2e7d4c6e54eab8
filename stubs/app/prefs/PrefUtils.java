// Stand-in for the analytics SDK's imprint property lookup: a value from the imprint store, or the default.
package app.prefs;

import android.content.Context;

import app.stats.ImprintManager;

public final class PrefUtils {
    private PrefUtils() {
    }

    public static String getString(Context context, String key, String defValue) {
        ImprintManager.getInstance(context);
        return ImprintManager.getValue(key, defValue);
    }
}
