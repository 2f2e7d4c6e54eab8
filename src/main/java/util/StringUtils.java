package util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/** String and Bluetooth-address helpers the screens share. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** Whether address is a Bluetooth MAC address such as "00:11:22:AA:BB:CC" (upper case). */
    public static boolean isValidAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    /** The device with this address, or null when the address is not valid or there is no adapter. */
    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && isValidAddress(address) ? adapter.getRemoteDevice(address) : null;
    }

    /** Whether the earbuds with this address are connected to the app. */
    public static boolean isConnected(String address) {
        BluetoothDevice device = getRemoteDevice(address);
        return device != null && RCSPController.getInstance().isDeviceConnected(device);
    }
}
