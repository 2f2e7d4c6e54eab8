/*
 * Carries two booleans and a type code, and when onCallback is given a listener it forwards both
 * booleans to one of four static notify methods chosen by that code. Codes 0 and 1 cast the target
 * to IBluetoothCallback and call BluetoothCallbackManager for discovery and adapter status. Code 2
 * and every other value cast it to IBluetoothEventListener and call BtManagerCallbackHelper for
 * the same two events.
 */
package com.jieli.bluetooth.tool.callback;

import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class BooleanPairCallbackHandler implements CbBasicHelper.ICallbackHandler{
    public final  boolean first;
    public final boolean second;
    public final  int type;

    public  BooleanPairCallbackHandler(int type, boolean first, boolean second){
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCallback(Object target){
        // The type code decides both the cast and the receiver, so the target must match it. For
        // example, type 1 with a target that does not implement IBluetoothCallback throws
        // ClassCastException at the cast.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = ( IBluetoothCallback) target;
                boolean firstValue = this.first;
                BluetoothCallbackManager.notifyDiscoveryStatus(firstValue, second, iBluetoothCallback);
                break;
            }
            case 1: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback) target;
                boolean firstValue = this.first;
                BluetoothCallbackManager.notifyAdapterStatus(firstValue, second, iBluetoothCallback);
                break;
            }
            case 2: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener)target;
                boolean firstValue = this.first;
                BtManagerCallbackHelper.notifyDiscoveryStatus(firstValue, second, iBluetoothEventListener);
                break;
            }
            // Reached for 3 and every other value, so an unknown code is handled as
            // notifyAdapterStatus on an IBluetoothEventListener.
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener) target;
                boolean firstValue = this.first;
                BtManagerCallbackHelper.notifyAdapterStatus(firstValue, second, iBluetoothEventListener);
                break;
            }
        }
    }
}
