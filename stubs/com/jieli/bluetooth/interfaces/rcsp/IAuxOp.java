// Stand-in for the Jieli Bluetooth SDK's IAuxOp: the members AuxControlImpl implements.
package com.jieli.bluetooth.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

public interface IAuxOp {
    void auxPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getAuxStatusInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);
}
