package repository;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.viewmodel.ResultCallback;
import logging.Logger;
import model.EqPresetDefaults;

/**
 * Switches a device to one of its custom EQ slots (11, 12 or 13): sends the slot with the gains
 * saved for it (flat when none are saved). The callback hears true once the earbuds took it, or
 * a failure. Run on a worker thread, since the saved gains are read from the database.
 */
public final class EqWriteTask implements Runnable {
    private static final String TAG = "EqRepository";

    public final String mac;
    public final int slot;
    public final ResultCallback callback;
    public final int kind;

    public EqWriteTask(String mac, int slot, ResultCallback callback, int kind) {
        this.mac = mac;
        this.slot = slot;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null || !device.getAddress().equals(mac)) {
            Logger.info(TAG, "EQ slot " + slot + " not sent: " + mac + " is not the device in use");
            callback.onFailure();
            return;
        }
        DeviceManager manager = DeviceManagerHolder.instance;
        float[] gains = manager.database == null ? null : EqRepository.loadGains(manager.database, mac, slot);
        if (gains == null) {
            gains = EqPresetDefaults.defaultGains;
        }
        EqInfo info = new EqInfo().setMode(slot).setFreqs(EqPresetDefaults.FREQUENCIES).setValue(EqRepository.toBytes(gains));
        controller.configEqInfo(device, info, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice d, Boolean result) {
                Logger.info(TAG, "configEqInfo slot " + slot + " onSuccess");
                callback.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onError(BluetoothDevice d, BaseError error) {
                Logger.info(TAG, "configEqInfo slot " + slot + " onError " + error);
                callback.onFailure();
            }
        });
    }
}
