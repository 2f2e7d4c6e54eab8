/*
 * Caches reconnect records (ReConnectDevMsg) keyed by Bluetooth address and can expire each one on
 * a timer. putTwsInfo stores a record and cancels any pending expiry for that address.
 * startTimeoutTask posts a delayed main-looper message whose what is the address hash code; when
 * it fires, onTimeoutMessage removes the entry. destroy cancels every pending message and empties
 * the map.
 */
package com.jieli.jl_bt_ota.tool;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jieli.jl_bt_ota.model.ReConnectDevMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * TWS信息管理
 */
public class TwsInfoHelper {
    /**
     * Keys are address strings exactly as passed in, so a lookup with different letter case misses
     * the entry.
     */
    private final Map<String, ReConnectDevMsg> twsInfoMap;
    private final Handler timeoutHandler;

    public TwsInfoHelper() {
        twsInfoMap = new HashMap<>();
        // Expiry callbacks run on the main thread, and the callback returns true so the message
        // counts as handled.
        timeoutHandler = new Handler(Looper.getMainLooper(), this::onTimeoutMessage);
    }

    public void destroy() {
        timeoutHandler.removeCallbacksAndMessages(null);
        twsInfoMap.clear();
    }

    public ReConnectDevMsg getCacheTwsInfo(String address) {
        return twsInfoMap.get(address);
    }

    public void putTwsInfo(String address, ReConnectDevMsg twsInfo) {
        // Rejected input returns silently and leaves any earlier record for that address in place.
        if (!BluetoothAdapter.checkBluetoothAddress(address) || twsInfo == null) return;
        if (!twsInfo.checkIsValid()) return;
        // Cancelling first stops an expiry scheduled earlier from deleting the record that is
        // about to be stored.
        stopTimeoutTask(address);
        twsInfoMap.put(address, twsInfo);
    }

    public void removeTwsInfo(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return;
        ReConnectDevMsg twsInfo = twsInfoMap.remove(address);
        if (twsInfo != null){
            timeoutHandler.removeMessages(address.hashCode());
        }
    }

    public void startTimeoutTask(String address){
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return;
        // An expiry that is already pending is not restarted, so the delay counts from the first
        // call.
        if (!timeoutHandler.hasMessages(address.hashCode())){
            // cached info is dropped 44 seconds after the task starts
            timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(address.hashCode(), address), 44000L);
        }
    }

    public void stopTimeoutTask(String address){
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return;
        if (timeoutHandler.hasMessages(address.hashCode())){
            timeoutHandler.removeMessages(address.hashCode());
        }
    }

    private boolean onTimeoutMessage(Message msg){
        Object obj = msg.obj;
        if (obj instanceof String) {
            removeTwsInfo((String) obj);
        }
        return true;
    }
}
