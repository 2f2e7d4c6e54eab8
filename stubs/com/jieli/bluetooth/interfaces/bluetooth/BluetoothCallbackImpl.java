// Stand-in for the Jieli Bluetooth SDK's BluetoothCallbackImpl: an IBluetoothCallback whose methods do nothing, for overriding.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

import java.util.List;
import java.util.UUID;

public class BluetoothCallbackImpl implements IBluetoothCallback {
    @Override
    public void onAdapterStatus(boolean isOn, boolean hasBle) {
    }

    @Override
    public void onDiscoveryStatus(boolean isStarted, boolean isBle) {
    }

    @Override
    public void onDiscovery(BluetoothDevice device) {
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData) {
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
    }

    @Override
    public void onError(BaseError error) {
    }

    @Override
    public void onBleConnection(BluetoothDevice device, int status) {
    }

    @Override
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
    }

    @Override
    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
    }

    @Override
    public void onBleNotificationStatus(BluetoothDevice device, UUID dataUuid, UUID configUuid, boolean enable) {
    }

    @Override
    public void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services) {
    }

    @Override
    public void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data, int status) {
    }

    @Override
    public void onBrEdrConnection(BluetoothDevice device, int status) {
    }

    @Override
    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
    }

    @Override
    public void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids) {
    }

    @Override
    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
    }
}
