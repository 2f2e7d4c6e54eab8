/*
 * Holds a device, a command and a type code, and onCallback forwards the device and command to one
 * of four static notify methods selected by the code. Codes 0 and 1 send a device response or a
 * device command to an IBluetoothCallback through BluetoothCallbackManager. Code 2 and any other
 * value send a command or a response to an IBluetoothEventListener through
 * BtManagerCallbackHelper.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class CommandCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final CommandBase command;
    public final BluetoothDevice device;
    public final int type;

    public  CommandCallbackHandler(BluetoothDevice device, CommandBase command,int type){
        this.type = type;
        this.device = device;
        this.command = command;
    }

    @Override
    public final void onCallback( Object target) {
        // The event order differs between receivers. For IBluetoothCallback, 0 is response and 1
        // is command; for IBluetoothEventListener, 2 is command and the default is response. A
        // creator must therefore pick the code per receiver, not per event kind.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                CommandBase command1 = command;
                BluetoothCallbackManager.notifyDeviceResponse(device, command1, iBluetoothCallback);
                break;
            }
            case 1: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                CommandBase command1 = command;
                BluetoothCallbackManager.notifyDeviceCommand(device,  command1, iBluetoothCallback);
                break;
            }
            case 2: {
                IBluetoothEventListener iBluetoothEventListener = ( IBluetoothEventListener)target;
                CommandBase command1 = command;
                BtManagerCallbackHelper.notifyDeviceCommand(device,  command1, iBluetoothEventListener);
                break;
            }
            // Also covers 3 and any unknown code.
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener) target;
                CommandBase command1 = command;
                BtManagerCallbackHelper.notifyDeviceResponse(device, command1, iBluetoothEventListener);
                break;
            }
        }
    }
}
