/*
 * Pushes device state into the device screen and applies EQ picks, with one instance per stream
 * chosen by the index given at construction. As an Observer, each index casts the incoming value
 * to its own type: connection flag, device name, battery levels, ID3 track info, voice control
 * toggle, volume, and EQ info for any other index. On connect it refreshes the view model and
 * requests track, EQ and volume data. On disconnect it blanks the battery fields and closes the
 * screen. As an OnSelectionListener it turns a picker position into an EQ preset.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import databinding.DeviceBinding;
import app.device.ToggleState;
import app.dialogs.OnSelectionListener;
import device.DeviceType;
import eq.EqInfo2;
import model.EqMode;
import callbacks.RcspEqCallback;
import logging.Logger;
import app.manager.AudioHelper;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.upload.AppPreferences;
import app.model.DeviceModel;
import app.music.MusicInfoCallback;
import app.viewmodel.DispatchListener;
import com.evvivo.audio.R;
import com.evvivo.audio.data.BatteryInfo;
import com.evvivo.audio.ui.DeviceActivity;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;

public final class DeviceStateListener implements Observer, OnSelectionListener {

    public final DeviceActivity deviceStateActivity;
    public final int deviceStateIndex;

    public DeviceStateListener(DeviceActivity activity, int index) {
        deviceStateActivity = activity;
        deviceStateIndex = index;
    }

    @Override
    public void onChanged(Object item) {
        switch (deviceStateIndex) {
            case 0: {
                // Unboxing a null Boolean throws NullPointerException, so this stream must carry
                // only true or false.
                boolean connected = (Boolean) item;
                Logger.debug(deviceStateActivity.tag, "updateConnectStateUI = " + connected);
                DeviceManager manager = DeviceManagerHolder.instance;
                // The device image, info layout and control layout appear only when the stored
                // address maps to a known device type; otherwise the placeholder is left as it
                // was.
                DeviceType deviceType = DeviceManager.getDeviceType(manager.address);
                if (deviceType != null) {
                    String address = manager.address;
                    AppPreferences preferences = AppPreferences.getInstance();
                    // The chosen color index is read from preferences under a key derived from the
                    // address. It defaults to 0 when nothing has been saved.
                    String key = android.support.v4.media.f_2.l("current_device_color_index_", address);
                    int colorIndex = preferences.preferences.getInt(key, 0);
                    ((DeviceBinding) deviceStateActivity.binding).deviceImage.setImageResource(deviceType.getImageResId(colorIndex));
                    ((DeviceBinding) deviceStateActivity.binding).infoLayout.setVisibility(View.VISIBLE);
                    ((DeviceBinding) deviceStateActivity.binding).controlLayout.setVisibility(View.VISIBLE);
                    ((DeviceBinding) deviceStateActivity.binding).placeholderLayout.setVisibility(View.GONE);
                }
                if (connected) {
                    // On connect the view model is refreshed, a custom command is sent, and track
                    // info and EQ info are requested from the device in use. Each request has its
                    // own callback.
                    deviceStateActivity.deviceViewModel.refresh();
                    DeviceModel model = deviceStateActivity.deviceViewModel.rcspHelper;
                    model.sendCommand(CommandBuilder.buildCustomCmd(new byte[]{}));
                    RCSPController controller = (RCSPController) deviceStateActivity.deviceViewModel.rcspHelper.controller;
                    controller.getID3MusicInfo(controller.getUsingDevice(), new MusicInfoCallback(9));
                    RCSPController eqController = deviceStateActivity.guideViewModel.eqHelper.controller;
                    eqController.getEqInfo(eqController.getUsingDevice(), new RcspEqCallback(10));
                    // ID3 notifications are switched on here and off on disconnect, in step with
                    // the play/pause handling in DeviceClickListener.
                    deviceStateActivity.deviceViewModel.setId3Notification(true);
                    DeviceModel volumeModel = deviceStateActivity.deviceViewModel.rcspHelper;
                    DispatchListener volumeCallback = volumeModel.volumeListener;
                    // Volume is reported only when a volume listener has been set on the model.
                    if (volumeCallback != null) {
                        // Report the current media volume as a percentage
                        AudioHelper audioHelper = (AudioHelper) volumeModel.audioHelper;
                        AudioManager audioManager = audioHelper.audioManager;
                        // The current level times 100, divided by the maximum, gives a
                        // whole-number percent: 7 of 15 gives 700 / 15 = 46. With no AudioManager
                        // the current level is -1 and the maximum 15, giving -100 / 15 = -6.
                        int volume = (audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1) * 100;
                        AudioManager maxAudioManager = audioHelper.audioManager;
                        volumeCallback.dispatch(volume
                                / (maxAudioManager != null ? maxAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15));
                    }
                } else {
                    ((DeviceBinding) deviceStateActivity.binding).leftBatteryText.setText("-");
                    ((DeviceBinding) deviceStateActivity.binding).rightBatteryText.setText("-");
                    ((DeviceBinding) deviceStateActivity.binding).caseBatteryText.setText("-");
                    // The battery text is reset to "-" and notifications are switched off before
                    // the activity finishes.
                    deviceStateActivity.deviceViewModel.setId3Notification(false);
                    deviceStateActivity.finish();
                }
                break;
            }
            case 1:
                ((DeviceBinding) deviceStateActivity.binding).deviceNameText.setText((String) item);
                break;
            case 2: {
                BatteryInfo info = (BatteryInfo) item;
                int leftBattery = info.getLeftBattery();
                ((DeviceBinding) deviceStateActivity.binding).leftBatteryText.setText(leftBattery == 0 ? "-" : leftBattery + "%");
                int rightBattery = info.getRightBattery();
                ((DeviceBinding) deviceStateActivity.binding).rightBatteryText.setText(rightBattery == 0 ? "-" : rightBattery + "%");
                int caseBattery = info.getCaseBattery();
                ((DeviceBinding) deviceStateActivity.binding).caseBatteryText.setText(caseBattery != 0 ? caseBattery + "%" : "-");
                ((DeviceBinding) deviceStateActivity.binding).leftBatteryIcon.setImageResource(DeviceActivity.getBatteryIcon(leftBattery));
                ((DeviceBinding) deviceStateActivity.binding).rightBatteryIcon.setImageResource(DeviceActivity.getBatteryIcon(rightBattery));
                ((DeviceBinding) deviceStateActivity.binding).caseBatteryIcon.setImageResource(DeviceActivity.getBatteryIcon(caseBattery));
                break;
            }
            case 3: {
                ID3MusicInfo info = (ID3MusicInfo) item;
                ((DeviceBinding) deviceStateActivity.binding).songTitleText.setText(info.getTitle());
                ((DeviceBinding) deviceStateActivity.binding).artistText.setText(info.getArtist());
                // The play status in the track info drives the music animation, so a paused track
                // stops it.
                deviceStateActivity.setMusicAnimating(info.isPlayStatus());
                break;
            }
            case 4: {
                ToggleState toggleState = (ToggleState) item;
                ((DeviceBinding) deviceStateActivity.binding).voiceControlButton.setSelected(toggleState == ToggleState.ON);
                break;
            }
            case 5: {
                int volume = (Integer) item;
                Logger.debug(deviceStateActivity.tag, "updateVolumeUI = " + volume);
                ((DeviceBinding) deviceStateActivity.binding).progressSeekBar.setProgress(volume);
                break;
            }
            default: {
                // A null EQ info is ignored, which leaves both the label and the stored picker
                // index unchanged.
                EqInfo2 eqInfo = (EqInfo2) item;
                if (eqInfo != null) {
                    int mode = eqInfo.index;
                    // Modes 7..10 are the preset EQ modes offered by the picker
                    if (mode >= 7 && mode <= 10) {
                        TextView view = ((DeviceBinding) deviceStateActivity.binding).eqModeText;
                        String string;
                        switch (mode) {
                            case 7:
                                string = deviceStateActivity.getString(R.string.eq_sport_mode_cap);
                                break;
                            case 8:
                                string = deviceStateActivity.getString(R.string.eq_commuting_mode_cap);
                                break;
                            case 9:
                                string = deviceStateActivity.getString(R.string.eq_interior_mode_cap);
                                break;
                            case 10:
                                string = deviceStateActivity.getString(R.string.eq_spatial_mode_cap);
                                break;
                            default:
                                string = "";
                                break;
                        }
                        view.setText(string);
                        // Subtracting 7 maps indexes 7 to 10 onto picker positions 0 to 3. Spatial
                        // (10) becomes 3, which DeviceClickListener uses as the picker's default.
                        deviceStateActivity.eqModeIndex = eqInfo.index - 7;
                    } else {
                        // For any other mode the label shows the custom name if one is set and the
                        // default name if not, and the picker default goes back to the first
                        // option.
                        String name = eqInfo.customName;
                        if (name == null) {
                            ((DeviceBinding) deviceStateActivity.binding).eqModeText.setText(eqInfo.defaultName);
                        } else {
                            ((DeviceBinding) deviceStateActivity.binding).eqModeText.setText(name);
                        }
                        deviceStateActivity.eqModeIndex = 0;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onSelected(int position,String text) {
        // Positions 0 to 3 follow the option order built in DeviceClickListener; any other
        // position changes nothing.
        switch (position){
            case 0 : deviceStateActivity.guideViewModel.setEqPreset(EqMode.SPORT);break;
            case 1 : deviceStateActivity.guideViewModel.setEqPreset(EqMode.COMMUTING);break;
            case 2 : deviceStateActivity.guideViewModel.setEqPreset(EqMode.INDOOR);break;
            case 3: deviceStateActivity.guideViewModel.setEqPreset(EqMode.SPATIAL);break;


        }

    }
}
