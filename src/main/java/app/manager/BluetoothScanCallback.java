package app.manager;

import android.bluetooth.BluetoothProfile;

/**
 * Receives a Bluetooth profile proxy for BluetoothManager2: kind 0 for A2DP, kind 1 for the
 * headset profile. The proxy is kept while the service is connected, so the app can ask which
 * devices use the profile.
 */
public final class BluetoothScanCallback implements BluetoothProfile.ServiceListener {
    public final BluetoothManager2 manager;
    public final int kind;
    /** The connected profile proxy, or null while the service is not connected. */
    public BluetoothProfile proxy;

    public BluetoothScanCallback(BluetoothManager2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** The profile this callback is for. */
    public int profile() {
        return kind == 0 ? BluetoothProfile.A2DP : BluetoothProfile.HEADSET;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == profile()) {
            this.proxy = proxy;
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == profile()) {
            this.proxy = null;
        }
    }
}
