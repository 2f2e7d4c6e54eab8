/*
 * Holds a device and a byte array, and onCallback forwards them to one of five static notify
 * methods by type code. Codes 0, 1 and 2 reach BluetoothCallbackManager for SPP data, device data
 * and voice data on an IBluetoothCallback. Code 3 reaches BtManagerCallbackHelper's voice-data
 * notify, and any other value reaches its device-data notify, both on an IBluetoothEventListener.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class RawDataCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final  BluetoothDevice device;
    /**
     * The constructor keeps the caller's array without copying it, so later writes by the caller
     * are visible through this field.
     */
    public final byte[] data;
    public final  int type;

    /**
     * Parameter order is device, type, data, unlike the sibling handlers that take type after
     * their payload.
     */
    public  RawDataCallbackHandler(BluetoothDevice device, int type, byte[] data){
        this.type = type;
        this.device = device;
        this.data = data;
    }

    @Override
    public final void onCallback(Object target) {
        byte[] data1;
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback)target;
                data1 = this.data;
                BluetoothCallbackManager.notifySppDataNotification(device, data1, iBluetoothCallback);
                break;
            }
            case 1: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                data1 = this.data;
                BluetoothCallbackManager.notifyDeviceData(device, data1, iBluetoothCallback);
                break;
            }
            case 2: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback)target;
                data1 = this.data;
                BluetoothCallbackManager.notifyDeviceVoiceData(device,  data1 ,iBluetoothCallback);
                break;
            }
            case 3: {
                IBluetoothEventListener iBluetoothEventListener = ( IBluetoothEventListener)target;
                data1 = this.data;
                BtManagerCallbackHelper.notifyDeviceVoiceData(device,  data1, iBluetoothEventListener);
                break;
            }
            // Covers 4 and every other code, so an unknown code is handled as device data for an
            // IBluetoothEventListener.
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener)target;
                data1 = this.data;
                BtManagerCallbackHelper.notifyDeviceData(device,  data1, iBluetoothEventListener);
                break;
            }
        }
    }
}
