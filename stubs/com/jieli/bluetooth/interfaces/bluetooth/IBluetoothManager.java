// Stand-in for the Jieli Bluetooth SDK's IBluetoothManager: the members JL_BluetoothManager implements.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.evvivo.audio.data.HistoryBluetoothDevice;
import com.jieli.bluetooth.interfaces.IActionCallback;
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import java.util.ArrayList;
import java.util.List;

public interface IBluetoothManager {
    void configure(BluetoothOption bluetoothOption);

    void connect(BluetoothDevice device);

    void disconnect(BluetoothDevice device);

    void disconnect();

    boolean disconnectByProfiles(BluetoothDevice btDevice);

    void errorEventCallback(BaseError error);

    boolean fastConnect();

    void startConnectByBreProfiles(BluetoothDevice device);

    int scan(int timeoutMs);

    int stopScan();

    void switchConnectedDevice(BluetoothDevice device);

    void synchronizationBtDeviceStatus();

    int unPair(BluetoothDevice device);

    boolean isMatchDevice(String addr1, String addr2);

    boolean isUseBtDevice(BluetoothDevice device);

    boolean openOrCloseBluetooth(boolean isOpen);

    void receiveDataFromDevice(BluetoothDevice device, byte[] data);

    boolean addEventListener(IBluetoothEventListener eventListener);

    boolean removeEventListener(IBluetoothEventListener eventListener);

    void removeHistoryDevice(HistoryBluetoothDevice device, IActionCallback<HistoryBluetoothDevice> callback);

    boolean isBluetoothEnabled();

    List<BluetoothDevice> getConnectedDeviceList();

    ArrayList<BluetoothDevice> getFoundedBluetoothDevices();

    List<HistoryBluetoothDevice> getHistoryBluetoothDeviceList();

    String getMappedDeviceAddress(String address);

    BluetoothOption getBluetoothOption();

    void clearHistoryDeviceRecord();

    BluetoothDevice getConnectedDevice();

    boolean isConnectedBtDevice(BluetoothDevice device);

    boolean isConnectedByProfile(BluetoothDevice device);

    void destroy();

    void sendData(BluetoothDevice device, CommandBase command, byte[] data);

    void sendCommandResponse(CommandBase command);

    void sendCommandAsync(CommandBase command, int timeoutMs, CommandCallback callback);

    void sendData(CommandBase command, byte[] data);

    boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    void sendCommandAsync(BluetoothDevice device, CommandBase command, int timeoutMs, RcspCommandCallback callback);

    int scan(int way, int timeoutMs);

    void sendCommandResponse(BluetoothDevice device, CommandBase command);

    DeviceInfo getDeviceInfo(BluetoothDevice device);
}
