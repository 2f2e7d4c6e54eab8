package app.listener;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.upload.AppPreferences;

/**
 * Static helpers the screens share: the app language (saved as "language" and "area" in the
 * app's preferences, both empty to follow the system, and applied by BaseActivity when an
 * activity attaches), Bluetooth device lookup and an index check.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** The saved app language; its language is empty when the app follows the system. */
    public static Locale getLocale() {
        SharedPreferences prefs = AppPreferences.getInstance().preferences;
        return new Locale(prefs.getString("language", ""), prefs.getString("area", ""));
    }

    /** The locale the context's resources are shown in. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Saves the app language; empty language and area follow the system. */
    public static void setLocale(Context context, String language, String area) {
        SharedPreferences.Editor editor = AppPreferences.init(context).editor;
        editor.putString("language", language);
        editor.putString("area", area);
        editor.apply();
    }

    public static BluetoothDevice getRemoteDevice(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " out of [0, " + size + "]");
        }
        return index;
    }
}
