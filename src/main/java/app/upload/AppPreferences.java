package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppConstants;

/**
 * The app's own SharedPreferences: one shared file, with a single editor kept open for writes.
 * It is opened on first use with the application context, or earlier through init.
 */
public final class AppPreferences {
    public static final String NAME = "app_preferences";

    private static AppPreferences instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Opens the preferences with the given context unless they are open already. */
    public static synchronized AppPreferences init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(AppConstants.context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
