/*
 * Carries a device and two ints, and onCallback sends them in the same order to one of two
 * receivers. Type 0 calls BluetoothCallbackManager.notifyBleDataBlockChanged for an
 * IBluetoothCallback; any other type calls RcspEventListenerManager.dispatchHighAndBassChange for
 * an IRcspEventListener.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;

public final class DeviceIntPairCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final  int first;
    public final  int second;
    public final BluetoothDevice device;
    public final  int type;

    public  DeviceIntPairCallbackHandler(BluetoothDevice device, int first, int second,int type){
        this.type = type;
        this.device = device;
        this.first = first;
        this.second = second;
    }

    @Override
    public  final void onCallback(Object target){
        // Only 0 is tested, so 1 or any other code, including a negative one, takes the default
        // branch. The target must implement the interface of the branch taken, or the cast throws
        // ClassCastException.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                int firstValue = first;
                int secondValue = this.second;
                BluetoothCallbackManager.notifyBleDataBlockChanged(device, firstValue, secondValue, iBluetoothCallback);
                break;
            }
            default: {
                IRcspEventListener iRcspEventListener = (IRcspEventListener)target;
                int firstValue = first;
                int secondValue = this.second;
                RcspEventListenerManager.dispatchHighAndBassChange(device, firstValue, secondValue, iRcspEventListener);
                break;
            }
        }
    }

}
