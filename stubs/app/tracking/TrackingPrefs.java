// Stand-in for the analytics SDK's imprint property read (under the name this app gives it): a server-given setting by key.
package app.tracking;

import android.content.Context;

import app.stats.ImprintManager;

public final class TrackingPrefs {
    private TrackingPrefs() {
    }

    /** The imprint value stored under the key, or the default where there is none. */
    public static String getString(Context context, String key, String defaultValue) {
        ImprintManager.getInstance(context);
        return ImprintManager.getValue(key, defaultValue);
    }
}
