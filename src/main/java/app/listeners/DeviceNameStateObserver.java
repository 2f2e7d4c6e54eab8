/*
 * Shows device-rename results and the current name on the rename screen. showEditResult picks a
 * success or failure message for the activity's shared MessageDialog, and onChanged copies a name
 * from LiveData into the text field.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.DeviceNameActivity;

import databinding.DeviceNameBinding;
import app.dialogs.MessageDialog;

public final class DeviceNameStateObserver implements Observer {
    public final DeviceNameActivity activity;

    public DeviceNameStateObserver(final DeviceNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes a Boolean: true shows the success title with the reboot note, false shows the failure
     * text. Both variants hide the cancel button. Nothing is shown while the dialog is already
     * added, so repeated results never stack a second dialog.
     */
    public void showEditResult(final Object o) {
        final Boolean success = (Boolean) o;
        final DeviceNameActivity activity = this.activity;
        final String tag = activity.tag;
        final MessageDialog dialog = activity.messageDialog;
        if (success) {
            if (!dialog.isAdded()) {
                dialog.title = activity.getString(R.string.edit_device_name_success);
                dialog.message = activity.getString(R.string.edit_device_name_reboot);
                dialog.cancelVisible = false;
                dialog.show(activity.getSupportFragmentManager(), tag);
            }
        }
        else if (!dialog.isAdded()) {
            dialog.title = activity.getString(R.string.edit_name);
            dialog.message = activity.getString(R.string.edit_device_name_failed);
            dialog.cancelVisible = false;
            dialog.show(activity.getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void onChanged(final Object o) {
        final String text = (String) o;
        ((DeviceNameBinding) this.activity.binding).tvDeviceName.setText(text);
    }
}
