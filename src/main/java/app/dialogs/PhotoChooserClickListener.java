/*
 * Click handler for ChoosePhotoDialog's buttons. Every action dismisses the dialog first. Code 0
 * stops there, while code 1 and any other code continue only if host is set, and they cast its
 * target to UserInfoActivity. Code 1 opens the avatar picker when camera permission is granted and
 * otherwise shows a tip dialog. The other branch checks the image read permission the same way
 * and, when granted, launches a picture selection whose result goes to UserInfoCallback.
 */
package app.dialogs;

import android.os.Build;
import android.view.View;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.UserInfoActivity;

import app.audio.dispatch.PictureSelectionConfig;
import app.callback2.ActivityHolder;
import finder.DeviceFindHolder;
import app.listeners.UserInfoCallback;
import app.listeners.UserInfoDialogCallback;
import app.listeners.UserInfoLanguageCallback;
import app.permission.PermissionChecker;
import app.permission.PermissionList;
import selector.ActionItemBinding;
import app.viewmodel.AudioConfig;

public final class PhotoChooserClickListener implements View.OnClickListener {
    public final int action;
    public final ChoosePhotoDialog dialog;

    public PhotoChooserClickListener(ChoosePhotoDialog choosePhotoDialog, int i2) {
        this.action = i2;
        this.dialog = choosePhotoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                final ChoosePhotoDialog choosePhotoDialog = this.dialog;
                choosePhotoDialog.dismiss();
                ActivityHolder activityHolder = choosePhotoDialog.host;
                if (activityHolder != null) {
                    // The host target must be a UserInfoActivity, or the cast throws
                    // ClassCastException.
                    final UserInfoActivity userInfoActivity = (UserInfoActivity) activityHolder.target;
                    if (!PermissionChecker.isGranted(userInfoActivity, PermissionList.of(new String[]{"android.permission.CAMERA"}))) {
                        String string = userInfoActivity.getString(R.string.camera_permission_prompt);
                        // Without camera permission, a tip dialog shows camera_permission_prompt
                        // with a DeviceFindHolder wrapping the same host, and the picker does not
                        // open on this tap.
                        DeviceFindHolder deviceFindHolder = new DeviceFindHolder(activityHolder, 18);
                        userInfoActivity.showTipDialog(string, deviceFindHolder);
                        return;
                    } else {
                        UserInfoActivity.showAvatarPicker(userInfoActivity);
                        return;
                    }
                }
                return;
            default:
                final ChoosePhotoDialog choosePhotoDialog2 = this.dialog;
                choosePhotoDialog2.dismiss();
                ActivityHolder activityHolder2 = choosePhotoDialog2.host;
                if (activityHolder2 != null) {
                    final UserInfoActivity userInfoActivity2 = (UserInfoActivity) activityHolder2.target;
                    // From API 33, image access uses READ_MEDIA_IMAGES, and older versions use
                    // READ_EXTERNAL_STORAGE. For example, an SDK_INT of 32 checks
                    // READ_EXTERNAL_STORAGE.
                    String str = "android.permission.READ_MEDIA_IMAGES";
                    if (Build.VERSION.SDK_INT < 33) {
                        str = "android.permission.READ_EXTERNAL_STORAGE";
                    }
                    if (!PermissionChecker.isGranted(userInfoActivity2, PermissionList.of(new String[]{str}))) {
                        userInfoActivity2.showTipDialog(userInfoActivity2.getString(R.string.storage_permission_prompt), new UserInfoDialogCallback(userInfoActivity2, 0));
                        return;
                    }
                    // Builds the selection request: the activity is wrapped in AudioConfig, and an
                    // ActionItemBinding over it holds a PictureSelectionConfig that gets a
                    // UserInfoLanguageCallback as its pickerCallback.
                    AudioConfig audioConfig = new AudioConfig(userInfoActivity2);
                    ActionItemBinding actionItemBinding = new ActionItemBinding(audioConfig);
                    UserInfoLanguageCallback userInfoLanguageCallback = new UserInfoLanguageCallback(userInfoActivity2);
                    PictureSelectionConfig pictureSelectionConfig = (PictureSelectionConfig) actionItemBinding.config;
                    pictureSelectionConfig.pickerCallback = userInfoLanguageCallback;
                    // The picked picture is compressed through the callback set just above.
                    pictureSelectionConfig.compressEnabled = true;
                    // forResult starts the selection and is handed UserInfoCallback as its result
                    // handler.
                    actionItemBinding.forResult(new UserInfoCallback(userInfoActivity2, 0));
                    return;
                }
                return;
        }
    }
}
