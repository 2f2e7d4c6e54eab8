package app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The receiver App registers for Bluetooth broadcasts (adapter state, ACL, A2DP and headset
 * connections, device found): each one goes to every ScanModel in BluetoothManager2.scannedDevices.
 */
public final class ScanResultHandler extends BroadcastReceiver {
    public final BluetoothManager2 manager;

    public ScanResultHandler(BluetoothManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ScanModel listener : new ArrayList<>(BluetoothManager2.scannedDevices)) {
            listener.onBluetoothEvent(intent);
        }
    }
}
