/*
 * Carries the steps of changing the avatar and of signing out on the user info screen.
 * onItemsLoaded takes the picked picture and uploads it. Through a fresh instance of type 1,
 * onSuccess then receives the uploaded url and sends it as the new avatar. onConfirm signs out,
 * and onCancel shows a failure message only for type 0.
 */
package app.listeners;

import androidx.appcompat.widget.LoginState;
import app.callback.ListCallback;
import app.command.EmptyCallback;
import app.dialogs.DialogActionListener;
import app.dispatch.CallbackAdapter;
import logging.Logger;
import app.manager.ActivityCallbacks;
import app.manager.LoginStateHolder;
import app.navigation.ActivityNavigator;
import app.upload.AppPreferences;
import app.upload.PickerViews;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.ResultCallback;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.HomeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.UserInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class UserInfoCallback implements ListCallback, ResultCallback, DialogActionListener {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
        // Only the first picked item is used.
        LocalMedia chosenMedia = (LocalMedia) items.get(0);
        if (chosenMedia != null) {
            String path;
            // Field e is preferred, then c. If both are empty, the path stays empty and nothing is
            // uploaded.
            if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(chosenMedia.e)) {
                path = chosenMedia.e;
            } else if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(chosenMedia.c)) {
                path = chosenMedia.c;
            } else {
                path = "";
            }
            if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(path)) {
                Logger.debug(activity.tag, "choose path = " + path);
                activity.viewModel.uploadImage(path, new UserInfoCallback(activity, 1));
            }
        }
    }

    @Override
    public void onFailure() {
        String message = activity.getString(R.string.modification_failed);
        activity.showResultDialog(false, message, null);
    }

    @Override
    public void onConfirm() {
        // The logout request is sent but not waited for, and local state is cleared straight away.
        activity.viewModel.api.logout().enqueue(new EmptyCallback(14));
        LoginState state = LoginStateHolder.state;
        state.loggedIn = false;
        // The token is cleared both in memory and in the stored user_token preference.
        state.token = "";
        AppPreferences.getInstance().putString("user_token", "");
        ActivityNavigator.start(activity, LoginActivity.class);
        activity.finish();
        // HomeActivity is finished too, so it does not remain behind the login screen.
        ActivityCallbacks.stack.finishActivity(HomeActivity.class);
    }

    @Override
    public void onCancel() {
        switch (this.type) {
            case 0:
                String message = activity.getString(R.string.modification_failed);
                activity.showResultDialog(false, message, null);
                return;
            default:
        }
    }

    @Override
    public void onSuccess(Object data) {
        String url = (String) data;
        Logger.debug(activity.tag, "url = " + url);
        ImageUploadViewModel viewModel = activity.viewModel;
        // CallbackAdapter kind 23 reports back to this instance, and the url is also handed to
        // PickerViews along with the request.
        CallbackAdapter callback = new CallbackAdapter(this, 23);
        viewModel.api.updateAvatar(url).enqueue(new PickerViews(callback, url, 11, false));
    }
}
