/*
 * Applies device state delivered through LiveData to the device control screen. Each instance is
 * registered with a fixed mode, and onChanged casts the value to the type that mode expects before
 * updating views. Mode 0 reacts to connection changes: it loads the stored device color, then
 * either refreshes device data and pushes the phone's media volume, or closes the screen. The
 * other modes update the name, battery, light switch, power, light effect, play source and order,
 * and the volume slider. The selected states set here are the ones DeviceL2ClickListener reads to
 * choose which toggle command to send.
 */
package app.listeners;

import android.media.AudioManager;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvivo.audio.R;
import com.evvivo.audio.data.BatteryInfo;
import com.evvivo.audio.ui.DeviceL2Activity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.Locale;

import app.upload.AppPreferences;
import app.model.DeviceModel;
import databinding.DeviceL2Binding;
import app.device.LightEffect;
import app.device.PlayMode;
import app.device.PowerState;
import logging.Logger;
import app.manager.AudioHelper;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import device.DeviceType;
import model.PlayStatus;
import model.SwitchStatus;
import app.support.AppHelper;
import app.viewmodel.DispatchListener;

public final class DeviceL2StateObserver implements Observer {
    /**
     * Chooses the branch and therefore the payload type. Registering an instance on LiveData of a
     * different type causes a ClassCastException on the first value.
     */
    public final int mode;
    public final DeviceL2Activity activity;

    public DeviceL2StateObserver(final DeviceL2Activity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object object) {
        final DeviceL2Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final boolean connected = (Boolean) object;
                Logger.debug(activity.tag, "updateConnectStateUI = " + connected);
                final DeviceManager manager = DeviceManagerHolder.instance;
                // When no device type is found for the current address, the device image and
                // background are left unchanged.
                final DeviceType deviceType = DeviceManager.getDeviceType(manager.address);
                if (deviceType != null) {
                    final String address = manager.address;
                    final AppPreferences preferences = AppPreferences.getInstance();
                    final String key = android.support.v4.media.f_2.l("current_device_color_index_", address);
                    // Stored color index, 0 when nothing was saved. It picks the device image;
                    // index 1 selects the green background and every other value gets the orange
                    // one.
                    final int colorIndex = preferences.preferences.getInt(key, 0);
                    ((DeviceL2Binding) activity.binding).ivDevice.setImageResource(deviceType.getImageResId(colorIndex));
                    Locale.getDefault().getLanguage();
                    if (colorIndex == 1) {
                        ((DeviceL2Binding) activity.binding).ivBg.setImageResource(R.drawable.green_bg_home);
                    }
                    else {
                        ((DeviceL2Binding) activity.binding).ivBg.setImageResource(R.drawable.orange_bg_home);
                    }
                }
                if (connected) {
                    // On connect, the order is: refresh state, request ID3 music info for the
                    // device in use, then turn ID3 notifications on.
                    activity.viewModel.refresh();
                    final RCSPController rcspController = (RCSPController) activity.viewModel.rcspHelper.controller;
                    rcspController.getID3MusicInfo(rcspController.getUsingDevice(), new AppHelper(9));
                    activity.viewModel.setId3Notification(true);
                    final DeviceModel deviceModel = activity.viewModel.rcspHelper;
                    final DispatchListener listener = (DispatchListener) deviceModel.volumeListener;
                    // The phone's music stream volume is pushed only when a volume listener has
                    // been set on the device helper.
                    if (listener != null) {
                        final AudioHelper audioHelper = (AudioHelper) deviceModel.audioHelper;
                        final AudioManager audioManager = audioHelper.audioManager;
                        // Scaled to a percentage with integer division after multiplying by 100.
                        // For example, stream volume 7 with a maximum of 15 gives 700 / 15 = 46.
                        // Without an AudioManager the maximum defaults to 15.
                        final int volume = ((audioManager != null) ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1) * 100;
                        final AudioManager audioManager2 = audioHelper.audioManager;
                        listener.dispatch(volume / ((audioManager2 != null) ? audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15));
                    }
                }
                else {
                    // On disconnect, ID3 notifications are switched off before the screen closes.
                    activity.viewModel.setId3Notification(false);
                    activity.finish();
                }
                return;
            }
            case 1: {
                final String text = (String) object;
                ((DeviceL2Binding) activity.binding).tvDeviceName.setText(text);
                return;
            }
            case 2: {
                final BatteryInfo batteryInfo = (BatteryInfo) object;
                final int leftBattery = batteryInfo.getLeftBattery();
                ((DeviceL2Binding) activity.binding).tvBatteryLeft.setText(leftBattery + "%");
                final int iconRes;
                // Thresholds: 0 gives the empty icon, 1 to 29 the first icon, 30 to 59 the second.
                // Only exactly 100 gets the full icon; any other value from 60 up, including
                // values above 100, gets the third.
                if (leftBattery == 0) {
                    iconRes = R.drawable.iv_battery_0_icon;
                }
                else if (leftBattery < 30) {
                    iconRes = R.drawable.iv_battery_1_icon;
                }
                else if (leftBattery < 60) {
                    iconRes = R.drawable.iv_battery_2_icon;
                }
                else if (leftBattery < 100 || leftBattery != 100) {
                    iconRes = R.drawable.iv_battery_3_icon;
                }
                else {
                    iconRes = R.drawable.iv_battery_4_icon;
                }
                ((DeviceL2Binding) activity.binding).ivBattery.setImageResource(iconRes);
                return;
            }
            case 3: {
                final SwitchStatus switchStatus = (SwitchStatus) object;
                // Status 2 means the light is on. Any other status clears the toggle, hides the
                // light panel and resets the device image to LightEffect.OFF.
                final boolean lightOn = switchStatus.status == 2;
                ((DeviceL2Binding) activity.binding).ibLightControl.setSelected(lightOn);
                if (lightOn) {
                    ((DeviceL2Binding) activity.binding).layoutLightOn.setVisibility(View.VISIBLE);
                }
                else {
                    ((DeviceL2Binding) activity.binding).layoutLightOn.setVisibility(View.GONE);
                    activity.updateDeviceImage(LightEffect.OFF);
                }
                return;
            }
            case 4: {
                final PowerState powerState = (PowerState) object;
                ((DeviceL2Binding) activity.binding).ivPlayOrPause.setSelected(powerState == PowerState.ON);
                return;
            }
            case 5: {
                final LightEffect lightEffect = (LightEffect) object;
                activity.updateModeSelection(lightEffect);
                return;
            }
            case 6: {
                final PlayStatus playStatus = (PlayStatus) object;
                // Type 1 selects the BLE source; type 2 selects the MP3 source and shows its
                // panel; any other type clears both. Only the order button matching playMode stays
                // selected, and none does if playMode matches no listed constant.
                final int type = playStatus.type;
                final PlayMode playMode = playStatus.playMode;
                ((DeviceL2Binding) activity.binding).clModeBle.setSelected(type == 1);
                ((DeviceL2Binding) activity.binding).clModeMp3.setSelected(type == 2);
                ((DeviceL2Binding) activity.binding).layoutMp3ModeOn.setVisibility((type == 2) ? View.VISIBLE : View.GONE);
                ((DeviceL2Binding) activity.binding).clOrder.setSelected(playMode == PlayMode.ORDER);
                ((DeviceL2Binding) activity.binding).clRandom.setSelected(playMode == PlayMode.RANDOM);
                ((DeviceL2Binding) activity.binding).clSingle.setSelected(playMode == PlayMode.SINGLE);
                return;
            }
            default: {
                // The default branch expects a non-null Integer, because intValue is called on it
                // before the slider is set.
                final Integer volume = (Integer) object;
                Logger.debug(activity.tag, "updateVolumeUI = " + volume);
                ((DeviceL2Binding) activity.binding).sbVolume.setProgress(volume.intValue());
                return;
            }
        }
    }
}
