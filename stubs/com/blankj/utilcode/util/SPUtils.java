// Stand-in for blankj utilcode's SPUtils: only the members this app calls, on Android's SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** One SharedPreferences file of the application, by name. */
public final class SPUtils {
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences preferences;
    private final Context context;

    private SPUtils(String name) {
        this.context = b_2.a();
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        synchronized (INSTANCES) {
            SPUtils utils = INSTANCES.get(name);
            // Rebuilt when the application changed (a new one per Robolectric test).
            if (utils == null || utils.context != b_2.a()) {
                utils = new SPUtils(name);
                INSTANCES.put(name, utils);
            }
            return utils;
        }
    }

    /** Stores the value; with isCommit the write is finished before returning. */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
