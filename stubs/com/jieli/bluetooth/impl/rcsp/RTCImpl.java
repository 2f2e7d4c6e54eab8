// Stand-in for the Jieli Bluetooth SDK's RTCImpl (the alarm-clock ops): a link of the op chain; this app uses none of its alarm calls.
package com.jieli.bluetooth.impl.rcsp;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;

class RTCImpl extends BaseOpImpl {
    public RTCImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        super(bluetoothManager, option);
    }
}
