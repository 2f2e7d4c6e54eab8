// Stand-in for the Jieli Bluetooth SDK's IBluetoothEventListener: the events JL_BluetoothManager sends its listeners.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface IBluetoothEventListener {
    void onAdapterStatus(boolean isOn, boolean hasBle);

    void onDiscoveryStatus(boolean isStarted, boolean isBle);

    void onDiscovery(BluetoothDevice device);

    void onDiscovery(BluetoothDevice device, BleScanMessage message);

    void onShowDialog(BluetoothDevice device, BleScanMessage message);

    void onBondStatus(BluetoothDevice device, int status);

    void onConnection(BluetoothDevice device, int status);

    void onSwitchConnectedDevice(BluetoothDevice device);

    void onA2dpStatus(BluetoothDevice device, int status);

    void onHfpStatus(BluetoothDevice device, int status);

    void onSppStatus(BluetoothDevice device, int status);

    void onDeviceCommand(BluetoothDevice device, CommandBase command);

    void onDeviceResponse(BluetoothDevice device, CommandBase command);

    void onDeviceData(BluetoothDevice device, byte[] data);

    @Deprecated
    void onDeviceVoiceData(BluetoothDevice device, byte[] data);

    void onDeviceVoiceData(BluetoothDevice device, VoiceData voiceData);

    void onDeviceVadEnd(BluetoothDevice device);

    void onError(BaseError error);
}
