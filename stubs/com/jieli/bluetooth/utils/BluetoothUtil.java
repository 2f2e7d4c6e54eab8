// Stand-in for the Jieli Bluetooth SDK's BluetoothUtil: only the members this app calls, on the Android Bluetooth API.
package com.jieli.bluetooth.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import com.jieli.bluetooth.bean.BluetoothOption;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("MissingPermission")
public final class BluetoothUtil {
    private BluetoothUtil() {
    }

    public static String printBtDeviceInfo(BluetoothDevice device) {
        if (device == null) return "null";
        String name = null;
        try {
            if (CommonUtil.getMainContext() == null || CommonUtil.checkHasConnectPermission(CommonUtil.getMainContext())) {
                name = device.getName();
            }
        } catch (SecurityException ignored) {
        }
        return "name : " + name + ", address : " + device.getAddress();
    }

    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        if (a == null || b == null) return false;
        return a.getAddress().equalsIgnoreCase(b.getAddress());
    }

    public static BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return adapter.getRemoteDevice(address);
    }

    /** The devices the phone itself reports connected over A2DP or HFP. */
    public static List<BluetoothDevice> getSystemConnectedBtDeviceList() {
        List<BluetoothDevice> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return list;
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
                        || adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
                    list.add(device);
                }
            }
        } catch (SecurityException | NullPointerException ignored) {
        }
        return list;
    }

    /** Priority 0 means BLE; a device that only speaks LE is always BLE. */
    public static boolean isUseBle(BluetoothOption option, BluetoothDevice device) {
        return getDeviceProtocol(option, device) == 0;
    }

    /** 0 = BLE, 1 = SPP. */
    public static int getDeviceProtocol(BluetoothOption option, BluetoothDevice device) {
        if (device != null) {
            try {
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) return 0;
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) return 1;
            } catch (SecurityException ignored) {
            }
        }
        return option == null ? 0 : option.getPriority();
    }

    public static boolean isBleConnected(Context context, BluetoothDevice device) {
        if (context == null || device == null) return false;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) return false;
        try {
            return manager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException | NullPointerException e) {
            return false;
        }
    }

    public static String getBluetoothMacAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return null;
        try {
            return adapter.getAddress();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** A random static address (the two top bits set), as the phone's stand-in address. */
    public static byte[] getVirtualAddress() {
        byte[] bytes = new byte[6];
        new SecureRandom().nextBytes(bytes);
        bytes[0] = (byte) (bytes[0] | 0xC0);
        return bytes;
    }

    /** "AA:BB:CC:DD:EE:FF" (or plain hex) to bytes. */
    public static byte[] addressCovertToByteArray(String address) {
        if (TextUtils.isEmpty(address)) return null;
        return CHexConver.hexStr2Bytes(address);
    }

    public static byte[] hexStringCovertToByteArray(String hex) {
        if (TextUtils.isEmpty(hex)) return null;
        return CHexConver.hexStr2Bytes(hex);
    }

    /** Six bytes to an upper-case "AA:BB:CC:DD:EE:FF" address. */
    public static String hexDataCovetToAddress(byte[] data) {
        if (data == null || data.length < 6) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
