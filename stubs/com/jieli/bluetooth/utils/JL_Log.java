// Stand-in for the Jieli Bluetooth SDK's JL_Log: only the members this app calls, on android.util.Log.
package com.jieli.bluetooth.utils;

import android.util.Log;

public final class JL_Log {
    private static boolean isLog = true;

    private JL_Log() {
    }

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void d(String tag, String msg) {
        if (isLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isLog) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isLog) Log.e(tag, String.valueOf(msg));
    }
}
