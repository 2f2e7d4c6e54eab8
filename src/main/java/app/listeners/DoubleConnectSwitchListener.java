/*
 * Saves the dual-connect switch position and passes it to the screen. Both types do exactly the
 * same.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.evvivo.audio.ui.DoubleDeviceConnectActivity;

public final class DoubleConnectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final DoubleDeviceConnectActivity activity;

    public DoubleConnectSwitchListener(DoubleDeviceConnectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                // The state is stored under switch_state in the private double_connect_prefs file
                // before the screen updates. apply changes the in-memory value at once and writes
                // to disk later.
                activity.getSharedPreferences("double_connect_prefs", 0).edit().putBoolean("switch_state", isChecked).apply();
                activity.updateSwitchState(isChecked);
                return;
            default:
                activity.getSharedPreferences("double_connect_prefs", 0).edit().putBoolean("switch_state", isChecked).apply();
                activity.updateSwitchState(isChecked);
        }
    }
}
