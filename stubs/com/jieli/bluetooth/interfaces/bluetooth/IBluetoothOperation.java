// Stand-in for the Jieli Bluetooth SDK's IBluetoothOperation: the transport under JL_BluetoothManager (links, scans, raw data, the send queue).
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.DataInfo;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.tool.DataHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface IBluetoothOperation {
    BluetoothOption getBluetoothOption();

    void setBluetoothOption(BluetoothOption option);

    void syncHistoryBtDeviceRecord();

    boolean registerBluetoothCallback(IBluetoothCallback callback);

    boolean unregisterBluetoothCallback(IBluetoothCallback callback);

    boolean isBluetoothEnabled();

    boolean enableBluetooth();

    boolean disableBluetooth();

    /** 0 when the scan started, else an error code. */
    int startBLEScan(long timeoutMs);

    int stopBLEScan();

    int startDeviceScan(long timeoutMs);

    int stopDeviceScan();

    boolean isScanning();

    ArrayList<BluetoothDevice> getDiscoveredBluetoothDevices();

    /** 0 when the connection attempt started, else an error code. */
    int connectBtDevice(BluetoothDevice device);

    int connectBLEDevice(BluetoothDevice device);

    int connectSPPDevice(BluetoothDevice device);

    boolean fastConnect();

    void startConnectByBreProfiles(BluetoothDevice device);

    boolean isConnecting();

    void disconnectBtDevice(BluetoothDevice device);

    boolean disconnectByProfiles(BluetoothDevice device);

    boolean tryToUnPair(BluetoothDevice device);

    BluetoothDevice getConnectedDevice();

    void setConnectedDevice(BluetoothDevice device);

    List<BluetoothDevice> getConnectedDeviceList();

    boolean isConnectedDevice(BluetoothDevice device);

    boolean isConnectedBLEDevice(BluetoothDevice device);

    boolean isConnectedSppDevice(BluetoothDevice device);

    /** A BluetoothProfile state of the device's A2DP/HFP link. */
    int isConnectedByProfile(BluetoothDevice device);

    void synchronizationBtDeviceStatus();

    void removeHistoryDevice(HistoryBluetoothDevice device, IActionCallback<HistoryBluetoothDevice> callback);

    boolean checkDeviceIsCertify(BluetoothDevice device);

    DataHandler getDataHandler(BluetoothDevice device);

    void addDataInfo(BluetoothDevice device, DataInfo dataInfo);

    boolean writeDataToBLEDevice(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data);

    boolean writeDataToSppDevice(BluetoothDevice device, byte[] data);

    void destroy();
}
