// Stand-in for the Jieli Bluetooth SDK's IResponseParser: turns a command's reply into an operation result.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public interface IResponseParser<T> {
    /** 0 when the reply carries a good result, else the device's result code. */
    int hasResult(BluetoothDevice device, CommandBase command);

    T obtainResult(BluetoothDevice device, CommandBase command);
}
