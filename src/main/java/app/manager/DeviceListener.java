/*
 * Callbacks for a full device list, for one updated device, and for a plain refresh signal.
 */
package app.manager;

import com.evvivo.audio.data.DeviceInfo;

import java.util.ArrayList;

public interface DeviceListener {
    void onDeviceList(ArrayList<DeviceInfo> devices);
    void onDeviceUpdated(DeviceInfo device);
    void onRefresh();
}
