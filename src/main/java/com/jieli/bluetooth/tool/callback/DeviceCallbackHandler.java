/*
 * Wraps a single device and a type code, and onCallback passes the device to one of six static
 * notify methods. Codes 0, 1 and 2 cast the target to IBluetoothCallback and call
 * BluetoothCallbackManager for VAD end, discovery and connected-device switch. Codes 3, 4 and
 * every other value cast it to IBluetoothEventListener and call BtManagerCallbackHelper for VAD
 * end, connected-device switch and discovery.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class DeviceCallbackHandler implements CbBasicHelper.ICallbackHandler{
    public final BluetoothDevice device;
    public final int type;

    public DeviceCallbackHandler( BluetoothDevice device,int type){
        this.type = type;
        this.device = device;
    }


    @Override
    public final void onCallback(Object target){
        // The cases are written out of numeric order (0, 2, 1, 3, 4), but the code value picks the
        // branch, not its position. So code 2 is the switch event and code 1 is discovery.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                BluetoothCallbackManager.notifyDeviceVadEnd(device, iBluetoothCallback);
                break;
            }
            case 2: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback)target;
                BluetoothCallbackManager.notifySwitchConnectedDevice(device, iBluetoothCallback);
                break;
            }
            case 1: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                BluetoothCallbackManager.notifyDiscovery( device, iBluetoothCallback);
                break;
            }
            case 3: {
                IBluetoothEventListener iBluetoothEventListener = ( IBluetoothEventListener)target;
                BtManagerCallbackHelper.notifyDeviceVadEnd(device, iBluetoothEventListener);
                break;
            }
            case 4:{
                IBluetoothEventListener iBluetoothEventListener = ( IBluetoothEventListener)target;
                BtManagerCallbackHelper.notifySwitchConnectedDevice(device, iBluetoothEventListener);
                break;
            }
            // Any code outside 0 to 4, for example 5, lands here and is handled as discovery for
            // an IBluetoothEventListener.
            default: {
                IBluetoothEventListener iBluetoothEventListener = ( IBluetoothEventListener)target;
                BtManagerCallbackHelper.notifyDiscovery(device, iBluetoothEventListener);
                break;
            }
        }
    }
}
