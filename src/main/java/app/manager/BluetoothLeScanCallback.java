package app.manager;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.evvivo.audio.data.BleAdvMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The LE scan callback BluetoothManager2 starts scans with: each result that carries the app's
 * earbud advert (manufacturer data of BleAdvMsg.COMPANY_ID) goes, parsed, to every ScanModel in
 * BluetoothManager2.scannedDevices. Other adverts are ignored.
 */
public final class BluetoothLeScanCallback extends ScanCallback {

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        ScanRecord record = result.getScanRecord();
        if (record == null) {
            return;
        }
        BleAdvMsg msg = BleAdvMsg.parse(record.getManufacturerSpecificData(BleAdvMsg.COMPANY_ID));
        if (msg == null) {
            return;
        }
        for (ScanModel listener : new ArrayList<>(BluetoothManager2.scannedDevices)) {
            listener.onDeviceFound(result.getDevice(), msg);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            onScanResult(0, result);
        }
    }
}
