/*
 * Keeps string configuration values by key, fills them from a ConfigResponse's entries and reads
 * them back with a fallback default. getString, remove and putAll all lock on the instance, so
 * they run one at a time, but the public values map can still be touched directly without the
 * lock.
 */
package config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

import remote.ConfigEntry;
import remote.ConfigResponse;

public final class ConfigStore {

    /**
     * This starts as an empty map, so getString returns defaults and putAll stores entries until
     * another map is assigned.
     */
    public HashMap values = new HashMap();

    public ConfigStore() {
    }

    /**
     * Returns defVal if the key is null or empty, the map is empty, or the stored value is missing
     * or empty; for example, getString("a", "x") with no "a" stored gives "x".
     */
    public synchronized String getString(String key, String defVal) {
        if (!TextUtils.isEmpty(key) && values.size() > 0) {
            String value = (String) values.get(key);
            return !TextUtils.isEmpty(value) ? value : defVal;
        } else {
            return defVal;
        }
    }

    /**
     * Does nothing if the map is null or empty or the key is null or empty.
     */
    public synchronized void remove(String key) {
        if (this.values != null && this.values.size() > 0) {
            if (!TextUtils.isEmpty(key)) {
                if (this.values.containsKey(key)) {
                    this.values.remove(key);
                }
            }
        }
    }

    /**
     * Copies each entry whose key and ConfigEntry value are both non-empty, overwriting equal keys
     * and keeping keys the response lacks. A null response or null entries map changes nothing,
     * and a thrown exception ends the copy with earlier puts kept.
     */
    public void putAll(ConfigResponse config) {
        if (config == null) {
            return;
        } else {
            synchronized (this) {
                try {
                    HashMap configs = config.entries;
                    if (configs != null) {
                        Set keySet = configs.keySet();
                        Set keySets = keySet;
                        for (String key : (Set<String>) keySets) {
                            if (!TextUtils.isEmpty(key)) {
                                ConfigEntry _config = (ConfigEntry) configs.get(key);
                                if (_config != null) {
                                    String value = _config.value;
                                    if (!TextUtils.isEmpty(value)) {
                                        this.values.put(key, value);
                                    }
                                }
                            }
                        }
                        return;
                    }
                } catch (Throwable ex) {
                    // failures while copying are ignored
                    return;
                }
            }
        }
    }
}
