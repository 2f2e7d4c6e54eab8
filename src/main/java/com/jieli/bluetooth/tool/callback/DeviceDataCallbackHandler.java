/*
 * Holds a device, an integer code and an untyped data object. onCallback casts both the target and
 * the data to the types its type code requires and forwards them. Code 0 sends a List to
 * BluetoothCallbackManager's BLE service discovery notify, and code 1 sends a byte array to
 * RcspEventListenerManager's expand-function dispatch. Any other value sends an ADVInfoResponse to
 * TwsEventListenerHelper.notifyDeviceSettingsInfo.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import java.util.List;

public final class DeviceDataCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final int code;
    public final BluetoothDevice device;
    /**
     * Typed as Object so one class can carry three payload types. The creator must pass the type
     * that matches the type code, or the cast in onCallback throws ClassCastException; a null data
     * passes every cast.
     */
    public final Object data;
    public final int type;

    public DeviceDataCallbackHandler(BluetoothDevice device, int code, Object data,int type) {
        this.type = type;
        this.device = device;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void onCallback(Object target) {
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback) target;
                List data1 = (List) data;
                BluetoothCallbackManager.notifyBleServiceDiscovery(device, code , data1,iBluetoothCallback);
                break;
            }
            case 1: {
                IRcspEventListener iRcspEventListener = (IRcspEventListener) target;
                byte[] data1 = (byte[]) data;
                RcspEventListenerManager.dispatchExpandFunction(device, code,  data1, iRcspEventListener);
                break;
            }
            // TwsEventListenerHelper.onDeviceSettingsInfo builds this handler with type 2, which
            // reaches this branch.
            default: {
                ITwsEventListener iTwsEventListener = ( ITwsEventListener)target;
                ADVInfoResponse data1 = (ADVInfoResponse)data;
                TwsEventListenerHelper.notifyDeviceSettingsInfo(device, code, data1,iTwsEventListener);
                break;
            }
        }
    }
}
