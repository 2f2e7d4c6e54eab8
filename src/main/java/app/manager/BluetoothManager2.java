/*
 * Wraps the default Bluetooth adapter's LE scanner. The constructor gets the adapter and scanner
 * and builds the callbacks and a handler. stopScan clears the scanning flag and stops the scan
 * tied to scanResultCallback.
 */
package app.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import java.util.HashSet;

import logging.Logger;

public final class BluetoothManager2 {

    /**
     * This set is static, so every instance shares one set, and whether two entries count as
     * duplicates depends on ScanModel's equals and hashCode.
     */
    public static final HashSet<ScanModel> scannedDevices = new HashSet<>();

    public BluetoothAdapter adapter;

    public boolean scanning;

    public BluetoothLeScanner scanner;

    public final BluetoothScanCallback scanCallback;

    public final BluetoothScanCallback connectCallback;

    public final BluetoothLeScanCallback scanResultCallback;

    public final ScanResultHandler scanResultHandlerHolder;

    public final Handler handler;

    public final void stopScan() {
        if (this.scanner != null) {
            Logger.info("BluetoothManager", "stopLeScan");
            this.scanning = false;
            // Android's stopScan needs the same callback object the scan was started with, which
            // is why it is kept in a final field.
            this.scanner.stopScan(scanResultCallback);
        }
    }

    public BluetoothManager2() {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.scanner = this.adapter.getBluetoothLeScanner();
        this.scanResultHandlerHolder = new ScanResultHandler(this);
        // The no-argument Handler binds to the Looper of the thread that constructs it, so the
        // manager must be created on a thread that has one.
        this.handler = new Handler();
        this.scanCallback = new BluetoothScanCallback(this, 0);
        this.connectCallback = new BluetoothScanCallback(this, 1);
        this.scanResultCallback = new BluetoothLeScanCallback();
    }

}
