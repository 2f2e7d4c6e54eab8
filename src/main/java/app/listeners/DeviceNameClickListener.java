/*
 * Handles the two buttons of the rename screen. Mode 0 closes the screen. Any other mode validates
 * the typed name and asks the connected device to take it, reporting a local rejection through
 * DeviceNameStateObserver.showEditResult.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.StringAndIntentHelper;
import com.evvivo.audio.ui.DeviceNameActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.upload.PickerViews;
import databinding.DeviceNameBinding;
import app.viewmodel.SettingsViewModel;

public final class DeviceNameClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceNameActivity activity;

    public DeviceNameClickListener(final DeviceNameActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final DeviceNameActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                final String name = ((DeviceNameBinding) activity.binding).tvDeviceName.getText().toString();
                final SettingsViewModel viewModel = activity.viewModel;
                final DeviceNameStateObserver observer = new DeviceNameStateObserver(activity);
                final PickerViews deviceHelper = viewModel.settingsHelper;
                // The name is rejected without contacting the device if it is empty or longer than
                // 32 bytes in the platform default charset, which is UTF-8 on Android. For
                // example, eleven three-byte characters make 33 bytes and fail.
                if (StringAndIntentHelper.isEmpty(name) || name.getBytes().length > 32) {
                    observer.showEditResult(Boolean.FALSE);
                }
                else {
                    final RCSPController rcspController = (RCSPController) deviceHelper.first;
                    // A fresh observer and the accepted name are passed into the callback along
                    // with the request, so the outcome can be handled once the device answers.
                    rcspController.configDeviceName(rcspController.getUsingDevice(), name, new PickerViews(5, observer, name));
                }
                return;
            }
        }
    }
}
