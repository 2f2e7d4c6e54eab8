/*
 * Carries a device and a VoiceData object. onCallback passes both to
 * BluetoothCallbackManager.notifyDeviceVoiceData for an IBluetoothCallback when the type is 0, or
 * to BtManagerCallbackHelper.notifyDeviceVoiceData for an IBluetoothEventListener for any other
 * type.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public final class VoiceDataCallbackHandler implements CbBasicHelper.ICallbackHandler {
    public final BluetoothDevice device;
    public final VoiceData voiceData;
    public final int type;

    public VoiceDataCallbackHandler(BluetoothDevice device, VoiceData voiceData,int type) {
        this.type = type;
        this.device = device;
        this.voiceData = voiceData;
    }

    @Override
    public final void onCallback(Object target) {
        // Only 0 is matched, so 1 or any other value takes the IBluetoothEventListener branch. A
        // target that does not implement the interface of its branch throws ClassCastException.
        switch (type){
            case 0: {
                IBluetoothCallback iBluetoothCallback = (IBluetoothCallback)target;
                VoiceData voiceData1 = this.voiceData;
                BluetoothCallbackManager.notifyDeviceVoiceData(this.device, voiceData1, iBluetoothCallback);
                break;
            }
            default: {
                IBluetoothEventListener iBluetoothEventListener = (IBluetoothEventListener) target;
                VoiceData voiceData1 = this.voiceData;
                BtManagerCallbackHelper.notifyDeviceVoiceData(this.device, voiceData1, iBluetoothEventListener);
                break;
            }
        }
    }
}
