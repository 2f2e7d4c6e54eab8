package events;

import android.bluetooth.BluetoothDevice;

import com.evvivo.audio.R;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import app.upload.AppPreferences;
import app.viewmodel.CallbackAdapter;
import app.viewmodel.EqViewModel;
import common.AppConstants;
import eq.EqInfo2;
import logging.Logger;
import model.EqMode;

/**
 * The EQ screens' link to the earbuds. It listens to the RCSP events from construction on (the
 * view model removes it when cleared): each EQ the earbuds report becomes an {@link EqInfo2} for
 * the view model that {@code eqListener} (a CallbackAdapter) holds; a preset carries its own name
 * as the default name. {@link #applyPreset} switches
 * the earbuds to a preset.
 */
public final class EventModel extends BTRcspEventCallback {
    private static final String TAG = "EqModelImpl";

    public final RCSPController controller = RCSPController.getInstance();
    public Object eqListener;

    public EventModel() {
        controller.addBTRcspEventCallback(this);
    }

    /** Sends the preset's mode; the earbuds keep the band gains that belong to it. */
    public void applyPreset(EqMode mode) {
        BluetoothDevice device = controller.getUsingDevice();
        if (mode == null || device == null) {
            return;
        }
        EqInfo info = new EqInfo().setMode(mode.code).setValue(new byte[0]);
        controller.configEqInfo(device, info, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice d, Boolean result) {
                Logger.info(TAG, "configEqInfo " + mode + " onSuccess");
            }

            @Override
            public void onError(BluetoothDevice d, BaseError error) {
                Logger.info(TAG, "configEqInfo " + mode + " onError " + error);
            }
        });
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
        Object listener = eqListener;
        if (listener == null || eqInfo == null) {
            return;
        }
        BluetoothDevice using = controller.getUsingDevice();
        if (using != null && device != null && !using.getAddress().equals(device.getAddress())) {
            return;
        }
        EqViewModel viewModel = (EqViewModel) ((CallbackAdapter) listener).target;
        if (viewModel.eqLiveData != null) {
            viewModel.eqLiveData.postValue(toEqInfo2(eqInfo));
        }
    }

    /** The reported EQ with its gains in dB and, for custom slot 11-13, its saved and default names. */
    public static EqInfo2 toEqInfo2(EqInfo eqInfo) {
        byte[] value = eqInfo.getValue() == null ? new byte[0] : eqInfo.getValue();
        float[] gains = new float[value.length];
        for (int i = 0; i < value.length; i++) {
            gains[i] = value[i];
        }
        int index = eqInfo.getMode();
        String customName = null;
        String defaultName = null;
        if (index >= 11 && index <= 13) {
            int slot = index - 10;
            int[] defaults = {R.string.eq_custom_1, R.string.eq_custom_2, R.string.eq_custom_3};
            defaultName = AppConstants.context.getString(defaults[slot - 1]);
            customName = AppPreferences.getInstance().preferences
                    .getString("eq_custom_name_" + slot, null);
        } else if (EqMode.fromCode(index) != null) {
            defaultName = AppConstants.context.getString(EqMode.fromCode(index).getDisplayName());
        }
        return new EqInfo2(index, gains, customName, defaultName);
    }
}
