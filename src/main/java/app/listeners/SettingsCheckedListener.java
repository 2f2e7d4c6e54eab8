/*
 * Persists the location-recording switch from the settings screen. When the switch is turned on,
 * it also records a location for the current device address straight away.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;


import app.upload.AppPreferences;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public SettingsCheckedListener() {
        super();
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        // The isPressed check filters out programmatic setChecked calls, so restoring the switch
        // state in code neither writes the preference nor records a location.
        if (compoundButton.isPressed()) {
            final SharedPreferences.Editor editor = (SharedPreferences.Editor) AppPreferences.getInstance().editor;
            editor.putBoolean("is_record_location", checked);
            // apply writes the preference asynchronously, and the location is recorded without
            // waiting for that write.
            editor.apply();
            if (checked) {
                final DeviceManager instance = DeviceManagerHolder.instance;
                instance.recordLocation(instance.address);
            }
        }
    }
}
