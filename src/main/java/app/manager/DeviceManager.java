package app.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.database.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import app.upload.AppPreferences;
import device.DeviceType;

/**
 * The registry of the user's earbuds: every known device by its MAC address, the address of the
 * current one, and the listeners told when the list changes. Device setup and database work run
 * on the manager's own handler thread (App starts it); listeners are told on the main thread.
 */
public final class DeviceManager extends ScanModel {
    /** Known devices by MAC address. Guarded by itself. */
    public static final HashMap<String, DeviceInfo> devices = new HashMap<>();
    /** Told of every change to the device list, on the main thread. */
    public static final ArrayList<DeviceListener> listeners = new ArrayList<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The current device's MAC address, or null before one is chosen. */
    public String address;
    /** The manager's own thread, set by App before the first task is posted. */
    public Handler handler;
    /** The device database, opened by the first DeviceInitTask. */
    public AppDatabase database;
    /** Registered with the RCSP controller by App: handles a device's connection. */
    public final RcspConnectionCallback rcspCallback = new RcspConnectionCallback();

    /** A copy of the known devices. */
    public static ArrayList<DeviceInfo> getDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    /** The known device with this MAC address, or null. */
    public static DeviceInfo getDeviceInfo(String mac) {
        if (mac == null) {
            return null;
        }
        synchronized (devices) {
            return devices.get(mac);
        }
    }

    /** The model of the known device with this MAC address, or null when unknown. */
    public static DeviceType getDeviceType(String mac) {
        DeviceInfo info = getDeviceInfo(mac);
        return info == null ? null : DeviceType.fromProductId(info.getProductId());
    }

    /** The current device, or null when none is chosen or it is not known. */
    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(address);
    }

    /** Adds the device or replaces the entry under its MAC address, then tells the listeners. */
    public void updateDevice(DeviceInfo info) {
        synchronized (devices) {
            devices.put(info.getMac(), info);
        }
        mainHandler.post(() -> {
            for (DeviceListener listener : new ArrayList<>(listeners)) {
                listener.onDeviceUpdated(info);
            }
        });
    }

    /**
     * Keeps the connected flag of a known device in step with its classic Bluetooth link (ACL
     * connected or disconnected) and tells the listeners. Where the phone is, from the link coming
     * up to its drop, is recorded as the device's place; after the drop the last place stays.
     */
    @Override
    public void onBluetoothEvent(Intent intent) {
        String action = intent.getAction();
        boolean connected = BluetoothDevice.ACTION_ACL_CONNECTED.equals(action);
        if (!connected && !BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
        DeviceInfo info = device == null ? null : getDeviceInfo(device.getAddress());
        if (info == null) {
            return;
        }
        if (info.isConnected() != connected) {
            info.setConnected(connected);
            updateDevice(info);
        }
        if (connected) {
            recordLocation(info.getMac());
        } else {
            LocationManagerHolder.instance.listeners.removeIf(target -> info.getMac().equals(((LocationTarget) target).payload));
        }
    }

    /**
     * Starts recording where the device with this MAC address is, unless the user turned location
     * recording off ("is_record_location", on by default) or the address is not valid.
     */
    public void recordLocation(String mac) {
        SharedPreferences prefs = AppPreferences.getInstance().preferences;
        if (mac != null && BluetoothAdapter.checkBluetoothAddress(mac) && prefs.getBoolean("is_record_location", true)) {
            LocationManagerHolder.instance.startLocation(new LocationTarget(this, mac));
        }
    }
}
