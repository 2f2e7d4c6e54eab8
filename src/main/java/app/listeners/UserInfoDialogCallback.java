/*
 * Acts on confirmation from the user info dialogs. Type 0 opens the picture selector for a new
 * avatar, and any other type sends the account deletion request. Cancelling does nothing.
 */
package app.listeners;

import app.audio.dispatch.PictureSelectionConfig;
import app.dialogs.DialogActionListener;
import app.dispatch.CallbackAdapter;
import selector.ActionItemBinding;
import app.viewmodel.AudioConfig;
import app.viewmodel.ImageUploadViewModel;
import com.evvivo.audio.ui.UserInfoActivity;

public final class UserInfoDialogCallback implements DialogActionListener {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoDialogCallback(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        switch (this.type) {
            case 0: {
                AudioConfig selector = new AudioConfig(activity);
                ActionItemBinding request = new ActionItemBinding(selector);
                UserInfoLanguageCallback pickerCallback = new UserInfoLanguageCallback(activity);
                PictureSelectionConfig config = (PictureSelectionConfig) request.config;
                config.pickerCallback = pickerCallback;
                // The picked picture is compressed through the pickerCallback set just above.
                config.compressEnabled = true;
                // The UserInfoCallback given here is type 0, whose onItemsLoaded uploads the
                // picked picture and whose onCancel shows the failure message.
                request.forResult(new UserInfoCallback(activity, 0));
                return;
            }
            default: {
                ImageUploadViewModel viewModel = activity.viewModel;
                CallbackAdapter callback = new CallbackAdapter(this, 24);
                // The deletion result comes back to this instance through CallbackAdapter kind 24.
                viewModel.api.deleteAccount().enqueue(new AudioConfig(callback, 0));
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
