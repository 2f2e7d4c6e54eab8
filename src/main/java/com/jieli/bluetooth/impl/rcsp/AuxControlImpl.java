/*
 * Adds AUX play control on top of the inherited RTC operations. Each method builds one command
 * with CommandBuilder and sends it through the inherited sendRcspCommand, wrapping the caller's
 * callback in BooleanRcspActionCallback so the caller gets a Boolean result instead of the raw
 * reply.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.rcsp.IAuxOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

/**
 * AUX控制类
 *
 */
class AuxControlImpl extends RTCImpl implements IAuxOp {

    public AuxControlImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        super(bluetoothManager, option);
    }

    @Override
    public void auxPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildAuxPlayOrPauseCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void getAuxStatusInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetAuxPlayStatueCmd(), new BooleanRcspActionCallback(callback));
    }
}
