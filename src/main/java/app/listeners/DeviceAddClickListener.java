/*
 * Handles clicks on the device-add screen: mode 0 closes it, and any other mode opens
 * UserInfoActivity through ActivityNavigator.
 */
package app.listeners;

import android.view.View;

import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.UserInfoActivity;

import app.navigation.ActivityNavigator;

public final class DeviceAddClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceAddActivity activity;

    public DeviceAddClickListener(DeviceAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceAddActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            // Every mode other than 0 lands here, so any new mode value also opens the user info
            // screen.
            default:
                Class clazz = UserInfoActivity.class;
                ActivityNavigator.start(activity, clazz);
        }
    }
}
