// Stand-in for the analytics SDK's imprint store: key-value settings from the server's answers, kept in this app's preferences.
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class ImprintManager {
    public static final Object lock = new Object();
    /** Callbacks by imprint key, told when that key's value changes. */
    public static final Map<String, ImprintValueListener> callbacks = new HashMap<>();
    /** Value listeners by imprint key. */
    public static final Map<String, KeyValueCallback> valueListeners = new HashMap<>();
    public static Context context;
    private static ImprintManager instance;

    private ImprintManager() {
    }

    public static synchronized ImprintManager getInstance(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        if (instance == null) {
            instance = new ImprintManager();
        }
        return instance;
    }

    public static void registerImprintCallback(String key, ImprintValueListener callback) {
        synchronized (lock) {
            callbacks.put(key, callback);
        }
    }

    public static void registerValueListener(String key, KeyValueCallback listener) {
        synchronized (lock) {
            valueListeners.put(key, listener);
        }
    }

    private static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("analytics_imprint", Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    /** Stores the values and tells the callbacks and listeners of each key whose value changed. */
    public void update(Map<String, String> values) {
        SharedPreferences prefs = prefs();
        if (prefs == null || values == null) {
            return;
        }
        Map<String, String> changed = new HashMap<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) {
                continue;
            }
            if (!e.getValue().equals(prefs.getString(e.getKey(), null))) {
                changed.put(e.getKey(), e.getValue());
            }
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
        for (Map.Entry<String, String> e : changed.entrySet()) {
            ImprintValueListener callback;
            KeyValueCallback listener;
            synchronized (lock) {
                callback = callbacks.get(e.getKey());
                listener = valueListeners.get(e.getKey());
            }
            if (callback != null) {
                callback.onImprintValueChanged(e.getKey(), e.getValue());
            }
            if (listener != null) {
                listener.onKeyValue(e.getKey(), e.getValue());
            }
        }
    }
}
