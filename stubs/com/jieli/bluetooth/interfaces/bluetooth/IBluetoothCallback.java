// Stand-in for the Jieli Bluetooth SDK's IBluetoothCallback: the transport's events (link level on top of the manager events).
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import java.util.List;
import java.util.UUID;

public interface IBluetoothCallback extends IBluetoothEventListener {
    void onBleConnection(BluetoothDevice device, int status);

    void onBleDataBlockChanged(BluetoothDevice device, int block, int status);

    void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data);

    void onBleNotificationStatus(BluetoothDevice device, UUID dataUuid, UUID configUuid, boolean enable);

    void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services);

    void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data, int status);

    void onBrEdrConnection(BluetoothDevice device, int status);

    void onBtDeviceConnectStatus(BluetoothDevice device, int status);

    void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status);

    void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids);

    void onSppDataNotification(BluetoothDevice device, byte[] data);
}
