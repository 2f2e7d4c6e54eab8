// Stand-in for the Jieli Bluetooth SDK's PreferencesHelper: only the members this app calls, on SharedPreferences.
package com.jieli.bluetooth.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {
    private static final String PREFS_NAME = "jl_bluetooth_sdk";

    private PreferencesHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putIntValue(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }
}
