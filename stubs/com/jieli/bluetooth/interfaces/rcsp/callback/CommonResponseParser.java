// Stand-in for the Jieli Bluetooth SDK's CommonResponseParser: an IResponseParser that accepts every status-0 reply.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public abstract class CommonResponseParser<T> implements IResponseParser<T> {
    @Override
    public int hasResult(BluetoothDevice device, CommandBase command) {
        return 0;
    }
}
