package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.evvivo.audio.ui.SettingsActivity;

import java.util.HashMap;

import common.AppPreferences;
import app.manager.BluetoothManager3;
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
                final HashMap devices = BluetoothManager3.devices;
                final BluetoothManager3 instance = DeviceManagerHolder.instance;
                instance.recordLocation(instance.currentAddress);
            }
        }
    }
}
