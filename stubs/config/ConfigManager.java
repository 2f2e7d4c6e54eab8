// Stand-in for the analytics SDK's config manager: applies the imprint of a server answer to the imprint store.
package config;

import android.content.Context;

import java.util.Map;

import app.stats.ImprintManager;
import app.stats.KeyValueCallback;

public final class ConfigManager {
    private static ConfigManager instance;
    private final Context context;
    /** Told of each key of an applied imprint. */
    public KeyValueCallback callback;
    private Map<String, String> pending;

    private ConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** Takes the imprint values (String to String) of an answer; save() applies them. */
    @SuppressWarnings("unchecked")
    public synchronized void update(Object payload) {
        pending = payload instanceof Map ? (Map<String, String>) payload : null;
    }

    public synchronized void save() {
        if (pending == null) {
            return;
        }
        ImprintManager.getInstance(context).update(pending);
        if (callback != null) {
            for (Map.Entry<String, String> e : pending.entrySet()) {
                callback.onKeyValue(e.getKey(), e.getValue());
            }
        }
        pending = null;
    }
}
