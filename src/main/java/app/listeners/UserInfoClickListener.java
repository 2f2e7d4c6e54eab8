/*
 * Handles clicks on the user info screen, with the type picking the action. Avatar, nickname and
 * email edits send a guest to the login screen instead. The language picker, about screen, account
 * deletion and sign-out are open to guests too. Dialogs are held on the activity and reused, each
 * shown only when not already added, and the nickname and language dialogs also wait for the
 * activity to be resumed.
 */
package app.listeners;

import android.view.View;

import finder.DeviceFindHolder;
import app.dialogs.ChoosePhotoDialog;
import app.dialogs.EditTextDialog;
import app.dialogs.OptionPickerDialog;
import app.callback2.ActivityHolder;
import app.listener.ContextHelper;
import app.manager.LoginStateHolder;
import app.navigation.ActivityNavigator;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.AboutActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.UserInfoActivity;

import java.util.List;
import java.util.Locale;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ChoosePhotoDialog dialog = activity.imagePickerHelper;
                if (LoginStateHolder.state.guest) {
                    ActivityNavigator.start(activity, LoginActivity.class);
                } else if (!dialog.isAdded()) {
                    // ActivityHolder kind 19 receives the photo dialog's choice.
                    dialog.host = new ActivityHolder(activity, 19);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 2: {
                EditTextDialog dialog = activity.loadingDialog;
                if (LoginStateHolder.state.guest) {
                    ActivityNavigator.start(activity, LoginActivity.class);
                } else if (!dialog.isAdded() && activity.resumed) {
                    dialog.title = activity.getString(R.string.edit_nickname);
                    dialog.hint = activity.getString(R.string.please_input_nickname);
                    dialog.listener = new DeviceFindHolder(activity, 19);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 3: {
                OptionPickerDialog dialog = activity.permissionHelper;
                if (!dialog.isAdded() && activity.resumed) {
                    List languages = activity.languageOptions;
                    // Without a language list, the dialog keeps whatever options it already has.
                    if (languages != null) {
                        dialog.options = languages;
                    }
                    dialog.listener = new UserInfoLanguageCallback(activity);
                    // Preselect the current language: Chinese 1, English 2, Korean 3, otherwise 0
                    Locale locale = ContextHelper.getLocale();
                    int selectedIndex;
                    // Matching uses the language only: zh-TW and zh-CN both give 1, en-GB gives 2,
                    // and fr-FR gives 0.
                    if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                        selectedIndex = 1;
                    } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                        selectedIndex = 2;
                    } else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
                        selectedIndex = 3;
                    } else {
                        selectedIndex = 0;
                    }
                    dialog.defaultPosition = selectedIndex;
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 4:
                if (LoginStateHolder.state.guest) {
                    ActivityNavigator.start(activity, LoginActivity.class);
                } else {
                    ActivityNavigator.start(activity, EditEmailActivity.class);
                }
                return;
            case 5:
                ActivityNavigator.start(activity, AboutActivity.class);
                return;
            case 6:
                // Confirming the deletion tip reaches UserInfoDialogCallback type 1, whose
                // onConfirm sends the delete account request.
                activity.showTipDialog(activity.getString(R.string.account_deletion_tip), new UserInfoDialogCallback(activity, 1));
                return;
            default:
                // Confirming the sign-out tip calls UserInfoCallback.onConfirm, which logs out and
                // opens the login screen.
                activity.showTipDialog(activity.getString(R.string.sign_out_tips), new UserInfoCallback(activity, 2));
        }
    }
}
