/*
 * Routes clicks on the account screen by a fixed index: close the screen, ask for confirmation of
 * account deletion through a message dialog, or open the email or password editing screen.
 */
package app.listeners;

import android.view.View;

import app.dialogs.MessageDialog;
import app.libversion.DispatchingCallback;
import app.navigation.ActivityNavigator;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.AccountManageActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.EditPasswordActivity;

public final class AccountManageClickListener implements View.OnClickListener {

    public final int accountIndex;
    public final AccountManageActivity accountActivity;
    public AccountManageClickListener(AccountManageActivity activity, int index) {
        accountIndex = index;
        accountActivity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (accountIndex){
            case 0:accountActivity.finish();break;
            case 1: {
                // The deletion dialog is created once and kept on the activity, so repeated taps
                // reuse it; its title, message and callback are set again on every show.
                if (accountActivity.deleteDialog == null) {
                    accountActivity.deleteDialog = new MessageDialog();
                }
                accountActivity.deleteDialog.title = accountActivity.getString(R.string.tips);
                accountActivity.deleteDialog.message = accountActivity.getString(R.string.account_deletion_tip);
                MessageDialog dialog = accountActivity.deleteDialog;
                // The dialog's result goes to a DispatchingCallback built from the activity and
                // the fixed number 15.
                dialog.callback = new DispatchingCallback(accountActivity, 15);
                dialog.show(accountActivity.getSupportFragmentManager(), accountActivity.tag);
                break;
            }
            case 2:ActivityNavigator.start(accountActivity,EditEmailActivity.class);break;
            // Any index other than 0 to 2 opens the password editor.
            default:ActivityNavigator.start(accountActivity,EditPasswordActivity.class);break;
        }
    }
}
