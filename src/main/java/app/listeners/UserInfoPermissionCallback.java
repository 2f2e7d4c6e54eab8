/*
 * Opens the avatar picker once permission is granted; a denial does nothing.
 */
package app.listeners;

import finder.DeviceFindHolder;
import app.callback2.ActivityHolder;
import app.permission.PermissionCallback;
import com.evvivo.audio.ui.UserInfoActivity;

public final class UserInfoPermissionCallback implements PermissionCallback {
    public final DeviceFindHolder listener;

    public UserInfoPermissionCallback(DeviceFindHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            // The activity is reached through two wrappers: the listener's target must be an
            // ActivityHolder whose target is a UserInfoActivity, or the casts throw.
            UserInfoActivity.showAvatarPicker((UserInfoActivity) ((ActivityHolder) listener.target).target);
        }
    }
}
