/*
 * Click handler shared by both buttons of VolumeWarningDialog. Each click first dismisses the
 * dialog. If the dialog has a host, the DeviceFindActivity view model is then set to RINGING for
 * action 0 or NORMAL for any other code. The host's target must be a DeviceFindActivity, or the
 * cast fails.
 */
package app.dialogs;

import android.view.View;

import com.evvivo.audio.ui.DeviceFindActivity;

import app.device.RingMode;

import finder.DeviceFindHolder;

// Handles both volume warning buttons: action 0 starts ringing, any other returns to normal
public final class VolumeButtonListener implements View.OnClickListener {
    public final int action;
    public final VolumeWarningDialog owner;

    public VolumeButtonListener(VolumeWarningDialog volumeWarningDialog, int action) {
        this.action = action;
        this.owner = volumeWarningDialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        VolumeWarningDialog volumeWarningDialog = this.owner;
        switch (which) {
            case 0:
                // The dismiss comes before the host check, so a dialog without a host still
                // closes.
                volumeWarningDialog.dismiss();
                DeviceFindHolder deviceFindHolder = volumeWarningDialog.host;
                if (deviceFindHolder != null) {
                    ((DeviceFindActivity) deviceFindHolder.target).viewModel.setMode(RingMode.RINGING);
                    return;
                }
                return;
            default:
                volumeWarningDialog.dismiss();
                DeviceFindHolder deviceFindHolder2 = volumeWarningDialog.host;
                if (deviceFindHolder2 != null) {
                    ((DeviceFindActivity) deviceFindHolder2.target).viewModel.setMode(RingMode.NORMAL);
                    return;
                }
                return;
        }
    }
}
