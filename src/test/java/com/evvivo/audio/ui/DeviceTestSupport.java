package com.evvivo.audio.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import app.manager.ActivityCallbacks;
import org.robolectric.RuntimeEnvironment;

import com.evvivo.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.FakeEarbuds;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.function.BooleanSupplier;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

/** Connects the default earbuds the way the app does: a known device in the registry, then the RCSP connect. */
final class DeviceTestSupport {
    static final String MAC = "10:20:30:40:50:60";

    private DeviceTestSupport() {
    }

    static FakeEarbuds connect() {
        return connect(1);
    }

    /** Connects earbuds of this product id at {@link #MAC}. */
    static FakeEarbuds connect(int pid) {
        Application app = RuntimeEnvironment.getApplication();
        // Screens of earlier tests may still listen to the (static) device registry.
        ActivityCallbacks.stack.activities.clear();
        synchronized (DeviceManager.listeners) {
            DeviceManager.listeners.clear();
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (pid != 1 && (FakeEarbuds.find(MAC) == null || FakeEarbuds.find(MAC).getPid() != pid)) {
            FakeEarbuds.register(new FakeEarbuds(MAC, "10:20:30:40:50:61", pid, "Speaker"));
        }
        FakeEarbuds earbuds = FakeEarbuds.getDefault();
        DeviceInfo info = new DeviceInfo();
        info.setMac(MAC);
        info.setBleMac(earbuds.getBleAddress());
        info.setProductId(earbuds.getPid());
        info.setDeviceName(earbuds.getName());
        DeviceManagerHolder.instance.updateDevice(info);
        DeviceManagerHolder.instance.address = MAC;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        RCSPController.getInstance().connectDevice(device);
        waitFor(() -> RCSPController.getInstance().isDeviceConnected(device));
        // The system tells the app that the classic link is up.
        app.sendBroadcast(new android.content.Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        waitFor(() -> DeviceManager.getDeviceInfo(MAC).isConnected());
        return earbuds;
    }

    static void cleanUp() {
        RCSPController.getInstance().destroy();
        FakeEarbuds.resetAll();
        synchronized (DeviceManager.devices) {
            DeviceManager.devices.clear();
        }
        DeviceManagerHolder.instance.address = null;
        // The location source is a singleton: let the next test's application start it afresh.
        app.manager.LocationManager2 location = app.manager.LocationManagerHolder.instance;
        location.stopLocation();
        location.listeners.clear();
        location.locationClient = null;
        location.sensorListener = null;
    }

    /** Idles the main looper until the condition holds (about 30 s at most); true when it held. */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
