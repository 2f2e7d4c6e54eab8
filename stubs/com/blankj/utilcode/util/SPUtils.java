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

    private SPUtils(String name) {
        this.preferences = b_2.a().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        synchronized (INSTANCES) {
            SPUtils utils = INSTANCES.get(name);
            if (utils == null) {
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
