// Stand-in for the Jieli Bluetooth SDK's OnReconnectHistoryRecordListener: only the members this app calls.
package com.jieli.bluetooth.interfaces;

import com.jieli.bluetooth.bean.base.BaseError;
import com.evvivo.audio.data.HistoryBluetoothDevice;

public interface OnReconnectHistoryRecordListener {
    void onSuccess(HistoryBluetoothDevice device);

    void onFailed(HistoryBluetoothDevice device, BaseError error);
}
