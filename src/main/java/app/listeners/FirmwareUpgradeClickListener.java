/*
 * Handles the back and upgrade buttons on the firmware upgrade screen. An upgrade tap first stops
 * while music is playing. After that it closes the screen if an upgrade has already finished or
 * failed, and otherwise, when no upgrade is running, checks that the upgradable version is newer
 * before asking the user to confirm. The confirmation goes back to the activity through a
 * DispatchWrapper with index 17. State is read from and written to the activity and its OTA view
 * model.
 */
package app.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import app.dialogs.MessageDialog;
import device.DeviceType;
import callbacks.RcspEqCallback;
import app.audio.dispatch.DispatchWrapper;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.util.VersionUtils;
import app.viewmodel.OtaViewModel;
import views.ViewUtils;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;

public final class FirmwareUpgradeClickListener implements View.OnClickListener{

    public final FirmwareUpgradeActivity firmwareActivity;
    public final int firmwareIndex;
    public FirmwareUpgradeClickListener(FirmwareUpgradeActivity activity,int index) {
        firmwareActivity = activity;
        firmwareIndex = index;
    }

    @Override
    public final void onClick(View v) {
        switch (firmwareIndex){
            case 0 : firmwareActivity.finish();break;
            default: {
                String tag = firmwareActivity.tag;
                AudioManager audioManager = (AudioManager) firmwareActivity.getSystemService(Context.AUDIO_SERVICE);
                // The music state is stored on the activity before the check, so the branch below
                // sees whether playback blocked this tap.
                firmwareActivity.musicActive = audioManager.isMusicActive();
                if (audioManager.isMusicActive()) {
                    // Ask the user to stop playback before upgrading
                    MessageDialog dialog = firmwareActivity.musicTipDialog;
                    dialog.iconRes = R.drawable.ic_upgrade;
                    dialog.message = firmwareActivity.getString(R.string.close_music_tip);
                    dialog.confirmText = firmwareActivity.getString(R.string.ok);
                    dialog.cancelVisible = false;
                    // The tip dialog shows only a confirm button, since the cancel button is
                    // hidden.
                    dialog.callback = new RcspEqCallback(11);
                    dialog.show(firmwareActivity.getSupportFragmentManager(), tag);
                }
                if (!firmwareActivity.musicActive) {
                    // A finished or failed upgrade turns the button into a close action.
                    if (firmwareActivity.upgradeFinished) {
                        firmwareActivity.finish();
                    } else if (firmwareActivity.upgradeFailed) {
                        firmwareActivity.finish();
                    } else if (!firmwareActivity.firmwareViewModel.isUpgrading) {
                        // For every device type except the one excluded here, both versions must
                        // be valid and the upgradable one strictly newer. Latest "1.0.2" against
                        // current "1.0.1" passes, while equal versions show the latest-version
                        // toast and return.
                        if (DeviceManager.getDeviceType(DeviceManagerHolder.instance.address) != DeviceType.EVVIVO_LINK) {
                            OtaViewModel viewModel = firmwareActivity.firmwareViewModel;
                            String latestVersion = (String) viewModel.upgradableVersion.getValue();
                            String currentVersion = viewModel.getFirmwareVersion();
                            if (!VersionUtils.isValid(currentVersion) || !VersionUtils.isValid(latestVersion)
                                    || VersionUtils.compareVersion(latestVersion, currentVersion) <= 0) {
                                ViewUtils.showToast(firmwareActivity, firmwareActivity.getString(R.string.latest_version));
                                return;
                            }
                        }
                        // An empty upgradable version also means there is nothing to install; this
                        // also covers the excluded device type.
                        if (com.bumptech.glide.StringAndIntentHelper.isEmpty((String) firmwareActivity.firmwareViewModel.upgradableVersion.getValue())) {
                            ViewUtils.showToast(firmwareActivity, firmwareActivity.getString(R.string.latest_version));
                        } else {
                            String latestVersion = (String) firmwareActivity.firmwareViewModel.upgradableVersion.getValue();
                            MessageDialog dialog = firmwareActivity.upgradeDialog;
                            // The isAdded check stops a second tap from adding another
                            // confirmation dialog, and the message includes the target version.
                            if (latestVersion != null && !dialog.isAdded()) {
                                dialog.iconRes = R.drawable.ic_upgrade;
                                dialog.message = firmwareActivity.getString(R.string.upgrade_confirm, latestVersion);
                                dialog.cancelText = firmwareActivity.getString(R.string.cancel);
                                dialog.confirmText = firmwareActivity.getString(R.string.ok);
                                dialog.callback = new DispatchWrapper(firmwareActivity, 17);
                                dialog.show(firmwareActivity.getSupportFragmentManager(), tag);
                            }
                        }
                    }
                }
                break;
            }
        }

    }
}
