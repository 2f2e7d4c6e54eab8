/*
 * Handles each tappable control on the device screen, with one instance per control and its index
 * fixed at construction. A click opens another screen, shows an EQ preset picker whose choice goes
 * to a DeviceStateListener, sends a command to the connected device through the RCSP controller
 * held by the device view model, or requests device info from the server. Button states are read
 * from the activity's binding. The listener depends on the activity's shared picker dialog, its
 * view models and the device manager singleton.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import databinding.DeviceBinding;
import app.dialogs.OptionPickerDialog;
import device.DeviceType;
import app.audio.dispatch.DispatchWrapper;
import logging.Logger;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.model.DeviceModel;
import app.navigation.ActivityNavigator;
import app.network.ApiClient;
import app.playback.PlaybackCallback;
import app.rcsp.CommandCallback;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.DeviceActivity;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.EqSettingsActivity;
import com.evvivo.audio.ui.KeySettingActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DeviceClickListener implements View.OnClickListener {

    public final DeviceActivity deviceActivity;
    public final int deviceIndex;
    public DeviceClickListener(DeviceActivity activity, int index) {
        deviceActivity = activity;
        deviceIndex = index;
    }

    @Override
    public final void onClick(View v) {
        switch (deviceIndex){
            case 0 : deviceActivity.finish();break;
            case 1 : deviceActivity.startActivity(new Intent(deviceActivity, WhiteNoiseActivity.class));break;
            case 2 : {
                // The picker dialog is shared on the activity, and the isAdded check keeps a
                // second tap from showing it again while it is already on screen.
                OptionPickerDialog dialog = deviceActivity.controlHelper;
                if (!dialog.isAdded()) {
                    // The four preset names are in a fixed order. Positions 0 to 3 must match the
                    // order in DeviceStateListener.onSelected (sport, commuting, indoor, spatial)
                    // and the offset used there when the EQ mode is shown.
                    Object[] options = {deviceActivity.getString(R.string.eq_sport_mode_cap),
                            deviceActivity.getString(R.string.eq_commuting_mode_cap),
                            deviceActivity.getString(R.string.eq_interior_mode_cap),
                            deviceActivity.getString(R.string.eq_spatial_mode_cap)};
                    ArrayList list = new ArrayList<>(4);
                    for (int i = 0; i < 4; i++) {
                        Object option = options[i];
                        Objects.requireNonNull(option);
                        list.add(option);
                    }
                    // The dialog gets a read-only list, so it cannot change the set of options.
                    List modes = Collections.unmodifiableList(list);
                    if (modes != null) {
                        dialog.options = modes;
                    }
                    // Pre-selects the mode last reported by the device. For example, EQ index 9
                    // was stored as 2, so the third option is highlighted.
                    dialog.defaultPosition = deviceActivity.eqModeIndex;
                    dialog.cancelVisible = true;
                    dialog.show(deviceActivity.getSupportFragmentManager(), deviceActivity.tag);
                    // A DeviceStateListener built with index 7 handles the selection; its
                    // onSelected turns the chosen position into an EQ preset.
                    dialog.listener = new DeviceStateListener(deviceActivity, 7);
                }
                break;
            }
            case 3 : {
                // The voice control button's selected flag is read from the binding, where
                // DeviceStateListener sets it from the reported toggle state.
                if (((DeviceBinding) deviceActivity.binding).voiceControlButton.isSelected()) {
                    DeviceModel model = deviceActivity.deviceViewModel.rcspHelper;
                    model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
                } else {
                    DeviceModel model = deviceActivity.deviceViewModel.rcspHelper;
                    model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
                }
                break;
            }
            case 4 : {
                // The device type comes from the address held by the manager singleton; if no type
                // is known, no request is sent.
                DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
                if (deviceType != null) {
                    // The request carries the type code plus 10000, so code 5 is sent as "10005".
                    // The response goes back to the activity through a DispatchWrapper with index
                    // 13.
                    ApiClient.getApi().fetchDeviceInfo(String.valueOf(deviceType.getCode() + 10000))
                            .enqueue(new DispatchWrapper(deviceActivity, 13));
                }
                break;
            }
            case 5 : ActivityNavigator.start(deviceActivity, DeviceSettingsActivity.class);break;
            case 6 : ActivityNavigator.start(deviceActivity,EqSettingsActivity.class);break;
            case 7 : ActivityNavigator.start(deviceActivity, DeviceFindActivity.class);break;
            case 8 : ActivityNavigator.start(deviceActivity, KeySettingActivity.class);break;
            case 9 : {
                // Previous and next track are sent to the device the RCSP controller is using,
                // each with a CommandCallback built from a fixed number.
                RCSPController controller = (RCSPController) deviceActivity.deviceViewModel.rcspHelper.controller;
                controller.iD3MusicPlayPrev(controller.getUsingDevice(), new CommandCallback(9));
                break;
            }
            case 10: {
                RCSPController controller = (RCSPController) deviceActivity.deviceViewModel.rcspHelper.controller;
                controller.iD3MusicPlayNext(controller.getUsingDevice(), new CommandCallback(8));
                break;
            }
            // Any other index toggles play and pause. A selected button means music is playing, so
            // the animation stops and ID3 notifications are switched off before pausing. Otherwise
            // notifications are switched on before playing.
            default: {
                if (((DeviceBinding) deviceActivity.binding).playOrPauseButton.isSelected()) {
                    deviceActivity.setMusicAnimating(false);
                    deviceActivity.deviceViewModel.setId3Notification(false);
                } else {
                    deviceActivity.deviceViewModel.setId3Notification(true);
                }
                DeviceModel model = deviceActivity.deviceViewModel.rcspHelper;
                Logger.debug("DeviceModelImpl", "musicPlayOrPause");
                RCSPController controller = (RCSPController) model.controller;
                controller.iD3MusicPlayOrPause(controller.getUsingDevice(), new PlaybackCallback(9));
                break;
            }
        }
    }
}
