/*
 * Carries a device and a BleScanMessage, and onCallback hands both to one of four static notify
 * methods selected by type. Codes 0 and 1 reach BluetoothCallbackManager's discovery-with-message
 * and show-dialog notifies for an IBluetoothCallback. Code 2 and any other value reach
 * BtManagerCallbackHelper's show-dialog and discovery-with-message notifies for an
 * IBluetoothEventListener.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class ScanMessageCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final BleScanMessage message;
    public final  int type;

    public  ScanMessageCallbackHandler(BluetoothDevice device, BleScanMessage message, int type){
        this.type = type;
        this.device = device;
        this.message = message;
    }

    @Override
    public final void onCallback( Object target){
        // The order flips between receivers. Discovery is 0 for IBluetoothCallback but the default
        // for IBluetoothEventListener, while show-dialog is 1 and 2 respectively.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback) target;
                BluetoothCallbackManager.notifyDiscoveryWithMessage(device, message, iBluetoothCallback);
                break;
            }
            case 1: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback) target;
                BluetoothCallbackManager.notifyShowDialog(device, message, iBluetoothCallback);
                break;
            }
            case 2: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener) target;
                BtManagerCallbackHelper.notifyShowDialog(device, message, iBluetoothEventListener);
                break;
            }
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener) target;
                BtManagerCallbackHelper.notifyDiscoveryWithMessage(device, message, iBluetoothEventListener);
                break;
            }
        }
    }
}
