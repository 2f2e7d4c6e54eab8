/*
 * Relays IBluetoothEventListener events with the same pattern used for IBluetoothCallback. Each
 * instance method wraps the identical call in a lambda and hands it to the inherited postCbEvent,
 * while the static notify methods call one given listener directly on the caller's thread. The
 * event set is narrower. There are no BLE GATT data, service, write or notification events, no
 * BR/EDR, device-connect or connection-update events, and no SPP data or UUID discovery events.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

/**
 * IBluetoothEventListener的事件路由
 */
public class BtManagerCallbackHelper extends CbBasicHelper<IBluetoothEventListener> implements IBluetoothEventListener {

    /**
     * The Handler goes only to CbBasicHelper; this class stores nothing of its own.
     */
    public BtManagerCallbackHelper(Handler targetHandle) {
        super(targetHandle);
    }

    /**
     * Arguments are captured unchanged in the lambda, with no null check or filtering, and the
     * same-named listener method is called on the target.
     */
    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onA2dpStatus(device, status));
    }

    @Override
    public void onAdapterStatus(boolean isOn, boolean forceChanged) {
        this.postCbEvent((target) -> target.onAdapterStatus(isOn, forceChanged));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onBondStatus(device, status));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onConnection(device, status));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        this.postCbEvent((target) -> target.onDeviceCommand(device, command));
    }

    /**
     * The byte array is captured by reference, not copied. If the lambda runs after this returns,
     * the target sees any later changes the caller makes to that buffer.
     */
    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        this.postCbEvent((target) -> target.onDeviceData(device, data));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
        this.postCbEvent((target) -> target.onDeviceResponse(device, command));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onDeviceVadEnd(device));
    }

    /**
     * The byte[] and VoiceData voice overloads are distinct events. Each forwards only to its
     * matching listener overload.
     */
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        this.postCbEvent((target) -> target.onDeviceVoiceData(device, data));
    }

    /**
     * The one-argument discovery event does not post the two-argument one with a scan message, nor
     * the reverse.
     */
    @Override
    public void onDiscovery(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onDiscovery(device));
    }

    /**
     * Both flags are captured by value at call time, so the target sees the values as they were
     * here.
     */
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
    public void onSppStatus(BluetoothDevice device, int status) {
        this.postCbEvent((target) -> target.onSppStatus(device, status));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        this.postCbEvent((target) -> target.onSwitchConnectedDevice(device));
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
        this.postCbEvent((target) -> target.onDeviceVoiceData(device, data));
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
        this.postCbEvent((target) -> target.onDiscovery(device, message));
    }

    /**
     * Runs synchronously on the caller's thread and bypasses postCbEvent; a null callback throws
     * NullPointerException. hasBle is passed as the second boolean, the one the instance method
     * names forceChanged.
     */
    public static void notifyAdapterStatus(boolean isOn, boolean hasBle, IBluetoothEventListener callback) {
        callback.onAdapterStatus(isOn, hasBle);
    }

    public static void notifyBondStatus(BluetoothDevice device, int status, IBluetoothEventListener callback) {
        callback.onBondStatus(device, status);
    }

    public static void notifyConnection(BluetoothDevice device, int status, IBluetoothEventListener callback) {
        callback.onConnection(device, status);
    }

    public static void notifyDeviceCommand(BluetoothDevice device, CommandBase command, IBluetoothEventListener callback) {
        callback.onDeviceCommand(device, command);
    }

    public static void notifyDeviceData(BluetoothDevice device, byte[] data, IBluetoothEventListener callback) {
        callback.onDeviceData(device, data);
    }

    public static void notifyDeviceResponse(BluetoothDevice device, CommandBase command, IBluetoothEventListener callback) {
        callback.onDeviceResponse(device, command);
    }

    public static void notifyDeviceVadEnd(BluetoothDevice device, IBluetoothEventListener callback) {
        callback.onDeviceVadEnd(device);
    }

    /**
     * With both notifyDeviceVoiceData overloads, a literal null second argument is ambiguous and
     * fails to compile unless it is cast to VoiceData or byte[].
     */
    public static void notifyDeviceVoiceData(BluetoothDevice device, VoiceData voiceData, IBluetoothEventListener callback) {
        callback.onDeviceVoiceData(device, voiceData);
    }

    public static void notifyDeviceVoiceData(BluetoothDevice device, byte[] data, IBluetoothEventListener callback) {
        callback.onDeviceVoiceData(device, data);
    }

    public static void notifyDiscovery(BluetoothDevice device, IBluetoothEventListener callback) {
        callback.onDiscovery(device);
    }

    /**
     * isStarted and isBle map onto the parameters named isStartOrStop and isBLinAdvertisement
     * above.
     */
    public static void notifyDiscoveryStatus(boolean isStarted, boolean isBle, IBluetoothEventListener callback) {
        callback.onDiscoveryStatus(isStarted, isBle);
    }

    /**
     * Reaches the two-argument onDiscovery overload, which is why it carries a different name from
     * notifyDiscovery.
     */
    public static void notifyDiscoveryWithMessage(BluetoothDevice device, BleScanMessage message, IBluetoothEventListener callback) {
        callback.onDiscovery(device, message);
    }

    public static void notifyError(BaseError error, IBluetoothEventListener callback) {
        callback.onError(error);
    }

    public static void notifyHfpStatus(BluetoothDevice device, int status, IBluetoothEventListener callback) {
        callback.onHfpStatus(device, status);
    }

    public static void notifyShowDialog(BluetoothDevice device, BleScanMessage message, IBluetoothEventListener callback) {
        callback.onShowDialog(device, message);
    }

    /**
     * There is no SPP data helper here, matching the absence of an onSppDataNotification override
     * in this class.
     */
    public static void notifySppStatus(BluetoothDevice device, int status, IBluetoothEventListener callback) {
        callback.onSppStatus(device, status);
    }

    public static void notifySwitchConnectedDevice(BluetoothDevice device, IBluetoothEventListener callback) {
        callback.onSwitchConnectedDevice(device);
    }

    /**
     * No helper catches exceptions, so anything the listener throws propagates directly to the
     * caller of notifyA2dpStatus.
     */
    public static void notifyA2dpStatus(BluetoothDevice device, int status, IBluetoothEventListener callback) {
        callback.onA2dpStatus(device, status);
    }
}
