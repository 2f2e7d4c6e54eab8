// Stand-in for the Jieli file-browse SDK's receiver of device file events: only the members this app calls, written from its callers.
package com.jieli.filebrowse.interfaces;

import android.bluetooth.BluetoothDevice;

import com.jieli.filebrowse.bean.SDCardBean;

import java.util.List;

/** Gets what the Bluetooth SDK hears from the device about its storage and file reads. */
public interface FileBrowseCallback {
    void onSdCardChange(List<SDCardBean> sdCardBeans);

    void onBluetoothConnectionChange(BluetoothDevice device, int status);

    void onFileDataReceive(byte[] data);

    void onFileReadStop(boolean isEnd);

    void OnFlayCallback(boolean success);

    void onFileReadFailed(int reason);
}
