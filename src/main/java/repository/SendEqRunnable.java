/*
 * Sends the gains straight to the device without reading the database, unlike EqWriteTask, and
 * reports the outcome to no caller.
 */
package repository;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.Logger;

/**
 * Sends edited custom EQ gains to the device in use (when it is the device with this address) as
 * the given slot; the outcome is only logged.
 */
public final class SendEqRunnable implements Runnable {
    /**
     * Shares EqRepository's log tag, so these lines sit with the other EQ logs.
     */
    private static final String TAG = "EqRepository";

    public final String mac;
    public final int index;
    /**
     * Used only in log messages; it is not sent to the device.
     */
    public final String name;
    public final int[] freqs;
    public final float[] gains;

    public SendEqRunnable(String mac, int index, String name, int[] freqs, float[] gains) {
        this.mac = mac;
        this.index = index;
        this.name = name;
        this.freqs = freqs;
        this.gains = gains;
    }

    @Override
    public void run() {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        // String.equals is case-sensitive, so mac must match the address text exactly; with no
        // device in use the run also ends without sending.
        if (device == null || !device.getAddress().equals(mac)) {
            Logger.info(TAG, "custom EQ '" + name + "' not sent: " + mac + " is not the device in use");
            return;
        }
        // index is sent as the EQ mode; toBytes rounds each gain and clamps it to a signed byte,
        // so {3.6, -200, 0.4} goes out as {4, -128, 0}.
        EqInfo info = new EqInfo().setMode(index).setFreqs(freqs).setValue(EqRepository.toBytes(gains));
        controller.configEqInfo(device, info, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice d, Boolean result) {
                Logger.info(TAG, "configEqInfo custom '" + name + "' slot " + index + " onSuccess");
            }

            @Override
            public void onError(BluetoothDevice d, BaseError error) {
                Logger.info(TAG, "configEqInfo custom '" + name + "' slot " + index + " onError " + error);
            }
        });
    }
}
