/*
 * Pushes each emitted list of devices into the activity's deviceAdapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.evvivo.audio.ui.DeviceAddActivity;

import java.util.List;

public final class DeviceAddObserver implements Observer {
    public final DeviceAddActivity activity;

    public DeviceAddObserver(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        DeviceAddActivity activity = this.activity;
        // The value is cast without a check, so a non-List emission throws ClassCastException
        // before the adapter is touched.
        List devices = (List) value;
        activity.deviceAdapter.submitList(devices);
    }
}
