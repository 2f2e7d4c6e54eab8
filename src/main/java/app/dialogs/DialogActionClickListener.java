/*
 * Click handler for a MessageDialog's buttons: action 0 confirms, and any other value cancels.
 * Each click first dismisses the dialog, then calls onConfirm or onCancel on the dialog's callback
 * when one is set. With no callback, the click only dismisses.
 */
package app.dialogs;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final MessageDialog dialog;

    public DialogActionClickListener(MessageDialog messageDialog, int i2) {
        this.action = i2;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MessageDialog messageDialog = this.dialog;
                messageDialog.dismiss();
                DialogActionListener dialogActionListener = messageDialog.callback;
                if (dialogActionListener != null) {
                    dialogActionListener.onConfirm();
                    return;
                }
                return;
            default:
                MessageDialog messageDialog2 = this.dialog;
                messageDialog2.dismiss();
                DialogActionListener dialogActionListener2 = messageDialog2.callback;
                if (dialogActionListener2 != null) {
                    dialogActionListener2.onCancel();
                    return;
                }
                return;
        }
    }
}
