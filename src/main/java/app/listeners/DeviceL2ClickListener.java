/*
 * Handles every click on the device control screen. Each view gets its own instance with a fixed
 * mode, and onClick switches on that mode to do one of three things: open another screen, send a
 * custom command through the view model's device helper, or change the light effect or play order.
 * The toggle buttons read their own selected state, which DeviceL2StateObserver sets from device
 * reports, to decide which of two values to send. The three light-effect buttons share the
 * activity's lastClickTime, so they are debounced together rather than one by one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.DeviceL2Activity;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.DoubleDeviceConnectActivity;
import com.evvivo.audio.ui.EqSettingsActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.jieli.bluetooth.utils.CommandBuilder;

import app.model.DeviceModel;
import databinding.DeviceL2Binding;
import app.device.LightEffect;
import app.device.PlayMode;
import app.device.PowerState;
import values.SwitchValues;
import app.viewmodel.DeviceViewModel;

public final class DeviceL2ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and selects the branch of onClick. Values from 17 up, and negative
     * values, fall to the default branch.
     */
    public final int mode;
    public final DeviceL2Activity activity;

    public DeviceL2ClickListener(final DeviceL2Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final DeviceL2Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.startActivity(new Intent(activity, WhiteNoiseActivity.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, DeviceFindActivity.class));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, DoubleDeviceConnectActivity.class));
                return;
            }
            case 3: {
                // Cases 3 and 4 send the same three leading bytes. They differ only in the last
                // byte, which is built from argument 1 or 2.
                final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 16, 2, 1, (byte) android.support.v4.media.f_2.c(1) }));
                return;
            }
            case 4: {
                final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 16, 2, 1, (byte) android.support.v4.media.f_2.c(2) }));
                return;
            }
            case 5: {
                // The selected state mirrors the last reported power state, because the observer
                // selects the button only for PowerState.ON. A tap while on therefore sends OFF,
                // and a tap while off sends ON.
                if (((DeviceL2Binding) activity.binding).ivPlayOrPause.isSelected()) {
                    final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                    deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 16, 1, (byte) PowerState.OFF.value }));
                }
                else {
                    final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                    deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 16, 1, (byte) PowerState.ON.value }));
                }
                return;
            }
            case 6: {
                activity.startActivity(new Intent(activity, DeviceSettingsActivity.class));
                return;
            }
            case 7: {
                // Selected means the light was last reported on (switch status 2). A tap then
                // sends the code for 1; otherwise it sends the code for 2.
                if (((DeviceL2Binding) activity.binding).ibLightControl.isSelected()) {
                    final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                    deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 28, 1, (byte) SwitchValues.code(1) }));
                }
                else {
                    final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                    deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 28, 1, (byte) SwitchValues.code(2) }));
                }
                return;
            }
            case 8: {
                // Debounce: a tap counts only if more than 500 ms have passed since the last
                // accepted one. For example, a tap accepted at 1000 ms means taps at 1400 and 1500
                // are ignored, and one at 1501 is accepted. The timestamp lives on the activity
                // and is shared by cases 8 to 10, so quickly switching between effects is
                // throttled as well.
                final long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - activity.lastClickTime > 500L) {
                    activity.lastClickTime = currentTimeMillis;
                    final DeviceViewModel viewModel = activity.viewModel;
                    final LightEffect effect = LightEffect.SOLID;
                    viewModel.sendModeCommand(effect);
                    // The selection is updated locally right after sending. It does not wait for
                    // the device's LightEffect report, which the observer also applies when it
                    // arrives.
                    activity.updateModeSelection(effect);
                }
                return;
            }
            case 9: {
                final long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - activity.lastClickTime > 500L) {
                    activity.lastClickTime = currentTimeMillis;
                    final DeviceViewModel viewModel = activity.viewModel;
                    final LightEffect effect = LightEffect.BREATHING;
                    viewModel.sendModeCommand(effect);
                    activity.updateModeSelection(effect);
                }
                return;
            }
            case 10: {
                final long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - activity.lastClickTime > 500L) {
                    activity.lastClickTime = currentTimeMillis;
                    final DeviceViewModel viewModel = activity.viewModel;
                    final LightEffect effect = LightEffect.FLASHING;
                    viewModel.sendModeCommand(effect);
                    activity.updateModeSelection(effect);
                }
                return;
            }
            case 11: {
                final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                // Same pattern as cases 3 and 4, with leading byte 29 and the last byte taken from
                // f_2.b with argument 1 or 2.
                deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 29, 1, (byte) android.support.v4.media.f_2.b(1) }));
                return;
            }
            case 12: {
                final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                deviceModel.sendCommand(CommandBuilder.buildCustomCmd(new byte[] { 29, 1, (byte) android.support.v4.media.f_2.b(2) }));
                return;
            }
            case 13:
                // Cases 13 to 15 set the play order through the view model's sendEqCommand rather
                // than building raw bytes here.
                activity.viewModel.sendEqCommand(PlayMode.ORDER);
                return;
            case 14:
                activity.viewModel.sendEqCommand(PlayMode.RANDOM);
                return;
            case 15:
                activity.viewModel.sendEqCommand(PlayMode.SINGLE);
                return;
            case 16: {
                activity.finish();
                return;
            }
            // Reached for mode 17 and for every other unlisted value, including negatives.
            default: {
                activity.startActivity(new Intent(activity, EqSettingsActivity.class));
                return;
            }
        }
    }
}
