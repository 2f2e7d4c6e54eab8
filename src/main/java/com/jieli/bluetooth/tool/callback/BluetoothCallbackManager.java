/*
 * Relays IBluetoothCallback events by wrapping each call in a lambda and handing it to the
 * inherited postCbEvent, which applies it to a target. A producer can therefore hold this object
 * as one IBluetoothCallback. Each instance method captures its arguments unchanged and calls the
 * same-named method on whatever target the lambda receives. The Handler given to the constructor
 * goes only to the base class. The static notify methods are a separate path: they call one given
 * callback directly on the caller's thread and never touch postCbEvent.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.ParcelUuid;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

import java.util.List;
import java.util.UUID;

/**
 * 操作方法回调管理
 */
public class BluetoothCallbackManager extends CbBasicHelper<IBluetoothCallback> implements IBluetoothCallback {

    /**
     * Passed straight to CbBasicHelper; this class keeps no field of its own and uses the Handler
     * nowhere else.
     */
    public BluetoothCallbackManager(Handler targetHandle) {
        super(targetHandle);
    }

    /**
     * Every override follows this pattern: nothing is filtered, reordered or checked for null. A
     * null device is captured as null and handed to the target as null.
     */
    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onA2dpStatus(device, status));
    }

    /**
     * The two booleans are captured by value when this method runs, so a target sees the values
     * from this moment even if the lambda runs later.
     */
    @Override
    public void onAdapterStatus(boolean isOn, boolean forceChanged) {
        this.postCbEvent((target) -> target.onAdapterStatus(isOn, forceChanged));
    }

    @Override
    public void onBleConnection(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onBleConnection(device, status));
    }

    @Override
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {
        this.postCbEvent((target) -> target.onBleDataBlockChanged(device, block, status));
    }

    /**
     * The lambda holds the same byte array reference, not a copy. If the target runs after this
     * returns, it sees any later writes the caller makes to that buffer.
     */
    @Override
    public void onBleDataNotification(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        this.postCbEvent((target) -> target.onBleDataNotification(device, serviceUuid, characteristicUuid, data));
    }

    @Override
    public void onBleNotificationStatus(BluetoothDevice device, UUID dataUuid, UUID configUuid, boolean enable) {
        this.postCbEvent((target) -> target.onBleNotificationStatus(device, dataUuid, configUuid, enable));
    }

    /**
     * The service list is captured by reference too, so a target that changes the list changes the
     * same object any other target is given.
     */
    @Override
    public void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> gattServices) {
        this.postCbEvent((target) -> target.onBleServiceDiscovery(device, status, gattServices));
    }

    /**
     * The written data array is forwarded by reference along with the status, under the same
     * sharing rule as the notification data above.
     */
    @Override
    public void onBleWriteStatus(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] data, int status) {
        this.postCbEvent((target) -> target.onBleWriteStatus(device, serviceUuid, characteristicUuid, data, status));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onBondStatus(device, status));
    }

    @Override
    public void onBrEdrConnection(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onBrEdrConnection(device, status));
    }

    @Override
    public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onBtDeviceConnectStatus(device, status));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onConnection(device, status));
    }

    /**
     * This is the one event here that carries a BluetoothGatt rather than a BluetoothDevice. The
     * interval, latency and timeout ints are forwarded raw, with no unit conversion.
     */
    @Override
    public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
        this.postCbEvent((target) -> target.onConnectionUpdated(gatt, interval, latency, timeout, status));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        this.postCbEvent((target) -> target.onDeviceCommand(device, command));
    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        this.postCbEvent((target) -> target.onDeviceData(device, data));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
        this.postCbEvent((target) -> target.onDeviceResponse(device, command));
    }

    /**
     * The ParcelUuid array is forwarded as the same reference, so a null or empty array reaches
     * the target unchanged.
     */
    @Override
    public void onDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids) {
        this.postCbEvent((target) -> target.onDeviceUuidsDiscovery(device, uuids));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onDeviceVadEnd(device));
    }

    /**
     * Kept next to the VoiceData overload further down. Posting through this method reaches only
     * the target's byte[] overload, never the VoiceData one.
     */
    @Deprecated
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        this.postCbEvent((target) -> target.onDeviceVoiceData(device, data));
    }

    /**
     * The one-argument onDiscovery and the two-argument overload below are separate events, and
     * posting one does not post the other.
     */
    @Override
    public void onDiscovery(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onDiscovery(device));
    }

    @Override
    public void onDiscoveryStatus(boolean isStartOrStop, boolean isBLinAdvertisement) {
        this.postCbEvent((target) -> target.onDiscoveryStatus(isStartOrStop, isBLinAdvertisement));
    }

    @Override
    public void onError(BaseError error) {
        this.postCbEvent((target) -> target.onError(error));
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onHfpStatus(device, status));
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage message) {
        this.postCbEvent((target) -> target.onShowDialog(device, message));
    }

    @Override
    public void onSppDataNotification(BluetoothDevice device, byte[] data) {
        this.postCbEvent((target) -> target.onSppDataNotification(device, data));
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onSppStatus(device, status));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onSwitchConnectedDevice(device));
    }

    /**
     * Overload resolution on the static type of data decides which target method runs. A VoiceData
     * argument lands here; a byte[] argument lands in the deprecated method.
     */
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
        this.postCbEvent((target) -> target.onDeviceVoiceData(device, data));
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
        this.postCbEvent((target) -> target.onDiscovery(device, message));
    }

    /**
     * Static helpers call the given callback synchronously, without postCbEvent; a null callback
     * throws NullPointerException. hasBle is passed as the second boolean, the parameter the
     * instance method names forceChanged.
     */
    public static void notifyAdapterStatus(boolean isOn, boolean hasBle, IBluetoothCallback callback) {
        callback.onAdapterStatus(isOn, hasBle);
    }

    public static void notifyBleConnection(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBleConnection(device, status);
    }

    public static void notifyBleDataBlockChanged(BluetoothDevice device, int block, int status, IBluetoothCallback callback) {
        callback.onBleDataBlockChanged(device, block, status);
    }

    public static void notifyBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services, IBluetoothCallback callback) {
        callback.onBleServiceDiscovery(device, status, services);
    }

    public static void notifyBondStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBondStatus(device, status);
    }

    public static void notifyBrEdrConnection(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBrEdrConnection(device, status);
    }

    public static void notifyBtDeviceConnectStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onBtDeviceConnectStatus(device, status);
    }

    public static void notifyConnection(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onConnection(device, status);
    }

    public static void notifyDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothCallback callback) {
        callback.onDeviceCommand(device, command);
    }

    public static void notifyDeviceData(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onDeviceData(device, data);
    }

    public static void notifyDeviceResponse(BluetoothDevice device, CommandBase command, IBluetoothCallback callback) {
        callback.onDeviceResponse(device, command);
    }

    public static void notifyDeviceUuidsDiscovery(BluetoothDevice device, ParcelUuid[] uuids, IBluetoothCallback callback) {
        callback.onDeviceUuidsDiscovery(device, uuids);
    }

    public static void notifyDeviceVadEnd(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onDeviceVadEnd(device);
    }

    /**
     * With both notifyDeviceVoiceData overloads present, a literal null second argument matches
     * both and does not compile. The caller must cast it to VoiceData or byte[].
     */
    public static void notifyDeviceVoiceData(BluetoothDevice device, VoiceData voiceData, IBluetoothCallback callback) {
        callback.onDeviceVoiceData(device, voiceData);
    }

    public static void notifyDeviceVoiceData(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onDeviceVoiceData(device, data);
    }

    public static void notifyDiscovery(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onDiscovery(device);
    }

    /**
     * isStarted and isBle land in the parameters the instance method names isStartOrStop and
     * isBLinAdvertisement.
     */
    public static void notifyDiscoveryStatus(boolean isStarted, boolean isBle, IBluetoothCallback callback) {
        callback.onDiscoveryStatus(isStarted, isBle);
    }

    /**
     * Named apart from notifyDiscovery because it reaches the two-argument onDiscovery overload
     * that carries the scan message.
     */
    public static void notifyDiscoveryWithMessage(BluetoothDevice device, BleScanMessage message, IBluetoothCallback callback) {
        callback.onDiscovery(device, message);
    }

    public static void notifyError(BaseError error, IBluetoothCallback callback) {
        callback.onError(error);
    }

    public static void notifyHfpStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onHfpStatus(device, status);
    }

    public static void notifyShowDialog(BluetoothDevice device, BleScanMessage message, IBluetoothCallback callback) {
        callback.onShowDialog(device, message);
    }

    /**
     * SPP data has a static helper, but BLE notification data, notification status, write status
     * and connection updates have none. Those events can only be sent through the instance
     * methods.
     */
    public static void notifySppDataNotification(BluetoothDevice device, byte[] data, IBluetoothCallback callback) {
        callback.onSppDataNotification(device, data);
    }

    public static void notifySppStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onSppStatus(device, status);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, IBluetoothCallback callback) {
        callback.onSwitchConnectedDevice(device);
    }

    /**
     * None of the helpers catch exceptions, so anything the callback throws propagates straight to
     * the caller of notifyA2dpStatus.
     */
    public static void notifyA2dpStatus(BluetoothDevice device, int status, IBluetoothCallback callback) {
        callback.onA2dpStatus(device, status);
    }
}
