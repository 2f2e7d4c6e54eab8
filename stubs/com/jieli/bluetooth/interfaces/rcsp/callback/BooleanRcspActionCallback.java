// Stand-in for the Jieli Bluetooth SDK's BooleanRcspActionCallback: reports true once the device accepts a command.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;

public class BooleanRcspActionCallback extends CustomRcspActionCallback<Boolean> {
    public BooleanRcspActionCallback(OnRcspActionCallback<Boolean> callback) {
        super(callback, new CommonResponseParser<Boolean>() {
            @Override
            public Boolean obtainResult(BluetoothDevice device, CommandBase command) {
                return true;
            }
        });
    }
}
