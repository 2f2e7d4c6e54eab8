/*
 * Drives the key-setting screen from LiveData emissions. Mode 0 takes a UiInfo and writes the
 * display name of the function assigned to double, triple and long presses on the left and right
 * sides into six labels. Any other mode takes a Boolean and either finishes the activity on false
 * or, on true, asks the controller for the device settings of the device in use.
 */
package app.listeners;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvivo.audio.data.UiInfo;
import com.evvivo.audio.ui.KeySettingActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import databinding.KeySettingBinding;
import app.dispatch.CallbackAdapter;
import app.model.DeviceSettingsManager;

public final class KeySettingObserver implements Observer {
    public final int mode;
    public final KeySettingActivity activity;

    public KeySettingObserver(KeySettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        KeySettingActivity activity = this.activity;
        switch (mode) {
            case 0:
                UiInfo info = (UiInfo) value;

                KeySettingBinding binding = (KeySettingBinding) activity.binding;
                // Each label takes a function value from UiInfo, maps it to a string resource with
                // getFunctionNameRes and resolves that with getString.
                String twoClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getLeftTwoClickFunction()));
                TextView tv1 = binding.tvLeftDoubleClick;
                tv1.setText(twoClick);

                String rightTwoClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getRightTwoClickFunction()));
                TextView tv2 = binding.tvRightDoubleClick;
                tv2.setText(rightTwoClick);

                String leftThreeClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getLeftThreeClickFunction()));
                TextView tv3 = binding.tvLeftThreeClick;
                tv3.setText(leftThreeClick);

                String rightThreeClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getRightThreeClickFunction()));
                TextView tv4 = binding.tvRightThreeClick;
                tv4.setText(rightThreeClick);

                String longClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getLeftLongClickFunction()));
                TextView tv5 = binding.tvLeftLongPress;
                tv5.setText(longClick);

                String rightLongClick = activity.getString(KeySettingActivity.getFunctionNameRes(info.getRightLongClickFunction()));
                TextView tv6 = binding.tvRightLongPress;
                tv6.setText(rightLongClick);
                return;
            default:
                Boolean success = (Boolean) value;
                // False closes the screen; a null Boolean would throw on unboxing.
                if (!success.booleanValue()) {
                    activity.finish();
                    return;
                } else {
                    DeviceSettingsManager settings = activity.viewModel.keySettingModel;
                    RCSPController controller = settings.controller;
                    BluetoothDevice device = controller.getUsingDevice();
                    // The reply goes to a CallbackAdapter wrapping the settings manager, so the
                    // result is handled there, not in this observer.
                    CallbackAdapter callback = new CallbackAdapter(settings, 14);
                    // The request targets whatever device the controller reports as in use at the
                    // moment of the emission.
                    controller.getDeviceSettingsInfo(device, 4, callback);
                    return;
                }
        }
    }
}
