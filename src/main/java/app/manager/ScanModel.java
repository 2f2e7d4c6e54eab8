package app.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.evvivo.audio.data.BleAdvMsg;

/**
 * A listener registered in BluetoothManager2.scannedDevices: told of each earbud advert the LE
 * scan finds and of each Bluetooth broadcast (adapter state, ACL and profile connections). Both
 * do nothing unless overridden.
 */
public abstract class ScanModel {

    /** An advert from device, parsed; called on the main thread. */
    public void onDeviceFound(BluetoothDevice device, BleAdvMsg advMsg) {
    }

    /** A Bluetooth broadcast the app listens for; called on the main thread. */
    public void onBluetoothEvent(Intent intent) {
    }
}
