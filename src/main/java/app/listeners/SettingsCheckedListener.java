package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.evvivo.audio.ui.SettingsActivity;

import java.util.HashMap;

import app.upload.AppPreferences;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public SettingsCheckedListener() {
        super();
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        final int defaultIndex = SettingsActivity.DEFAULT_INDEX;
        if (compoundButton.isPressed()) {
            final SharedPreferences.Editor editor = (SharedPreferences.Editor) AppPreferences.getInstance().editor;
            editor.putBoolean("is_record_location", checked);
            editor.apply();
            if (checked) {
                final HashMap devices = DeviceManager.devices;
                final DeviceManager instance = DeviceManagerHolder.instance;
                instance.recordLocation(instance.address);
            }
        }
    }
}
