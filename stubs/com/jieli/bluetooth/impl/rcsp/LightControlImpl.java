// Stand-in for the Jieli Bluetooth SDK's LightControlImpl (the lamp ops): a link of the op chain; this app drives its light through custom commands.
package com.jieli.bluetooth.impl.rcsp;

import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;

class LightControlImpl extends EqOpImpl {
    public LightControlImpl(IBluetoothManager bluetoothManager, BluetoothOption option) {
        super(bluetoothManager, option);
    }
}
