// Stand-in for the Jieli Bluetooth SDK's CommonUtil: only the members this app calls, on the Android framework.
package com.jieli.bluetooth.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class CommonUtil {
    private static Context mainContext;

    private CommonUtil() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) throw new NullPointerException("object is null");
        if (obj instanceof Context && mainContext == null) {
            mainContext = ((Context) obj).getApplicationContext() != null
                    ? ((Context) obj).getApplicationContext() : (Context) obj;
        }
        return obj;
    }

    public static void setMainContext(Context context) {
        if (context != null) {
            mainContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getMainContext() {
        return mainContext;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Below Android 12 no runtime permission is needed to read a device's name and type. */
    public static boolean checkHasConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        if (context == null) return false;
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkHasScanPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        if (context == null) return false;
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }
}
