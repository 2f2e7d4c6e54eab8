// Stand-in for the analytics SDK's global context: the application context, the app key and the cached app name.
package app.upload;

import android.content.Context;

import app.config.ConfigHolder;
import config.AnalyticsConfig;

public final class CountryDialogBinding {
    /** The application context (a Context). */
    public Object context;
    /** The app's display name (a String), worked out once by its users. */
    public Object cachedName;

    /** Keeps the application context in the shared instance, once. */
    public static void init(Context context) {
        CountryDialogBinding config = ConfigHolder.instance;
        synchronized (config) {
            if (config.context == null && context != null) {
                config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
        }
    }

    public static void prepare(Context context) {
        init(context);
    }

    /** The app key, read from the manifest on first use. */
    public static String getAppKey(Context context) {
        if (!AnalyticsConfig.hasAppKey()) {
            AnalyticsConfig.loadAppKey(context);
        }
        return AnalyticsConfig.appKey;
    }
}
