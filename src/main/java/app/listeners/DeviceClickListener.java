package app.listeners;

import android.content.Intent;
import android.view.View;

import app.databinding.DeviceBinding;
import app.dialogs.OptionPickerDialog;
import app.entity.DeviceType;
import app.handlers.ActivityDispatcher;
import app.logging.Logger;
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
                OptionPickerDialog dialog = deviceActivity.controlHelper;
                if (!dialog.isAdded()) {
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
                    List modes = Collections.unmodifiableList(list);
                    if (modes != null) {
                        dialog.items = modes;
                    }
                    dialog.selectedIndex = deviceActivity.eqModeIndex;
                    dialog.showSelected = true;
                    dialog.show(deviceActivity.getSupportFragmentManager(), deviceActivity.TAG);
                    dialog.selectionListener = new DeviceStateListener(deviceActivity, 7);
                }
                break;
            }
            case 3 : {
                if (((DeviceBinding) deviceActivity.binding).toggleButton.isSelected()) {
                    DeviceModel model = deviceActivity.deviceViewModel.deviceModel;
                    model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
                } else {
                    DeviceModel model = deviceActivity.deviceViewModel.deviceModel;
                    model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
                }
                break;
            }
            case 4 : {
                DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.INSTANCE.address);
                if (deviceType != null) {
                    ApiClient.getApi().fetchDeviceInfo(String.valueOf(deviceType.getCode() + 10000))
                            .enqueue(new ActivityDispatcher(deviceActivity, 13));
                }
                break;
            }
            case 5 : ActivityNavigator.open(deviceActivity, DeviceSettingsActivity.class);break;
            case 6 : ActivityNavigator.open(deviceActivity,EqSettingsActivity.class);break;
            case 7 : ActivityNavigator.open(deviceActivity, DeviceFindActivity.class);break;
            case 8 : ActivityNavigator.open(deviceActivity, KeySettingActivity.class);break;
            case 9 : {
                RCSPController controller = (RCSPController) deviceActivity.deviceViewModel.deviceModel.controller;
                controller.iD3MusicPlayPrev(controller.getUsingDevice(), new CommandCallback(9));
                break;
            }
            case 10: {
                RCSPController controller = (RCSPController) deviceActivity.deviceViewModel.deviceModel.controller;
                controller.iD3MusicPlayNext(controller.getUsingDevice(), new CommandCallback(8));
                break;
            }
            default: {
                if (((DeviceBinding) deviceActivity.binding).playButton.isSelected()) {
                    deviceActivity.updatePlayState(false);
                    deviceActivity.deviceViewModel.setPlaying(false);
                } else {
                    deviceActivity.deviceViewModel.setPlaying(true);
                }
                DeviceModel model = deviceActivity.deviceViewModel.deviceModel;
                Logger.debug("DeviceModelImpl", "musicPlayOrPause");
                RCSPController controller = (RCSPController) model.controller;
                controller.iD3MusicPlayOrPause(controller.getUsingDevice(), new PlaybackCallback(9));
                break;
            }
        }
    }
}
