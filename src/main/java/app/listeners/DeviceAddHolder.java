/*
 * Keeps a reference to a DeviceAddActivity for code that needs it later.
 */
package app.listeners;

import com.evvivo.audio.ui.DeviceAddActivity;

public final class DeviceAddHolder {
    public final DeviceAddActivity activity;

    public DeviceAddHolder(DeviceAddActivity activity) {
        this.activity = activity;
    }
}
