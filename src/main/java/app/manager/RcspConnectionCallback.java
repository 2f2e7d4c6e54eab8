/*
 * Handles connection events from the RCSP controller. Once a device connects, a known device gets
 * an advertising-broadcast control call with false, and an unknown one is checked again after a
 * delay.
 */
package app.manager;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.evvivo.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import util.MainHandler;
import util.StringUtils;

public final class RcspConnectionCallback extends BTRcspEventCallback {

    @Override
    public final void onConnection(BluetoothDevice device, int connected) {
        super.onConnection(device, connected);
        // Any state other than 1 gets only the base-class handling.
        if (connected != 1) {
            return;
        }

        DeviceInfo deviceInfo = (DeviceInfo) DeviceManager.devices.get(device.getAddress());

        if (deviceInfo != null) {
            // The device is looked up again by address through StringUtils before the controller
            // call.
            BluetoothDevice bluetoothDevice = StringUtils.getRemoteDevice(device.getAddress());
            RCSPController.getInstance().controlAdvBroadcast(bluetoothDevice, false, new device.DeviceManager(8));
            return;
        }

        // Unknown device: retry later on the main handler
        // Re-checked after 2000 ms, giving the device map time to gain this address.
        androidx.activity.d_2 delayedTask = new androidx.activity.d_2(14, this, device);
        MainHandler.holder.handler.postDelayed(delayedTask, 2000L);
    }

}
