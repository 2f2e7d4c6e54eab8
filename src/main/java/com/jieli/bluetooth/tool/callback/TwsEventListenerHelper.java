/*
 * Acts as an ITwsEventListener whose four event methods do not call listeners directly. Instead,
 * each wraps its event in a handler object and passes it to postCbEvent from CbBasicHelper. The
 * static notify methods form the other half of that path: a handler's onCallback, given one
 * listener, calls the matching notify, which calls a private handle method, which invokes the
 * event method on that listener. Device request ops and settings info travel this way through
 * DeviceOpCallbackHandler and DeviceDataCallbackHandler.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

/**
 * TWS事件监听帮助类
 */
public class TwsEventListenerHelper extends CbBasicHelper<ITwsEventListener> implements ITwsEventListener {

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean isTwsMode) {
        postCbEvent(new FlagCallback(device, isTwsMode,1));
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
        // Type 16 has no case in DeviceOpCallbackHandler and falls to its default, which calls
        // notifyDeviceRequestOp below.
        postCbEvent(new DeviceOpCallbackHandler(op, 16, device));
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcastMsg) {
        postCbEvent(new CallbackRouter(21, device, broadcastMsg));
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int settingsType, ADVInfoResponse response) {
        // Type 2 selects the default branch of DeviceDataCallbackHandler, which casts the data
        // back to ADVInfoResponse and calls notifyDeviceSettingsInfo.
        postCbEvent(new DeviceDataCallbackHandler(device, settingsType, response, 2));
    }

    /**
     * Calls straight into the given listener with no null check, so a null callback throws
     * NullPointerException. The same holds for the other notify methods.
     */
    public static void notifyTwsStatusChange(BluetoothDevice device, boolean isTwsMode, ITwsEventListener callback) {
        handleTwsStatusChange(device, isTwsMode, callback);
    }

    /**
     * The int reaches the listener unchanged as its op argument.
     */
    public static void notifyDeviceRequestOp(BluetoothDevice device, int taskId, ITwsEventListener callback) {
        handleDeviceRequestOp(device, taskId, callback);
    }

    public static void notifyDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcastMsg, ITwsEventListener callback) {
        handleDeviceBroadcast(device, broadcastMsg, callback);
    }

    private static void handleTwsStatusChange(BluetoothDevice device, boolean isTwsMode, ITwsEventListener callback) {
        callback.onTwsStatusChange(device, isTwsMode);
    }

    private static void handleDeviceRequestOp(BluetoothDevice device, int taskId, ITwsEventListener callback) {
        callback.onDeviceRequestOp(device, taskId);
    }

    private static void handleDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcastMsg, ITwsEventListener callback) {
        callback.onDeviceBroadcast(device, broadcastMsg);
    }

    public static void notifyDeviceSettingsInfo(BluetoothDevice device, int settingsType, ADVInfoResponse response, ITwsEventListener callback) {
        handleDeviceSettingsInfo(device, settingsType, response, callback);
    }

    private static void handleDeviceSettingsInfo(BluetoothDevice device, int settingsType, ADVInfoResponse response, ITwsEventListener callback) {
        callback.onDeviceSettingsInfo(device, settingsType, response);
    }
}
