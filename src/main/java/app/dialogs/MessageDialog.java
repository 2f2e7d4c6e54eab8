/*
 * Builds a reusable alert-style dialog from public fields that the caller sets before showing it:
 * title, message, button labels, an optional header icon and whether the cancel button shows.
 * onCreateDialog inflates the common layout and copies those fields into its views. It then
 * attaches DialogActionClickListener to both buttons, passing this dialog with code 0 for the ok
 * view and 1 for the cancel view. onDestroyView puts every field back to its default, so one
 * instance can be shown again without earlier settings carrying over.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.StringUtil;
import com.evvivo.audio.R;

public class MessageDialog extends DialogFragment {
    /**
     * Title, message and labels reach the views only inside onCreateDialog, so changes made after
     * the dialog is created are not shown.
     */
    public String title = "";
    public String message = "";
    public String confirmText = "";
    public String cancelText = "";
    public boolean cancelVisible = true;
    /**
     * A non-zero drawable resource id shows that image in place of the title text; 0 keeps the
     * title.
     */
    public int iconRes;

    /**
     * Cleared in onDestroyView, so the dialog does not keep the caller's listener once its view is
     * gone.
     */
    public DialogActionListener callback;

    /**
     * Restores the defaults after each showing. confirmText goes back to the ok string rather than
     * to empty, so a later showing labels the confirm view with it. setCancelable(true) undoes any
     * cancelable setting a caller made for the last showing.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        callback = null;
        iconRes = 0;
        cancelVisible = true;
        title = "";
        message = "";
        // An empty cancelText lets the next showing use the layout's own cancel label.
        cancelText = "";
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_common, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.iv_msg_icon;
        ImageView ivMsgIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_msg_icon);
        if (ivMsgIcon != null) {
            id = R.id.msg_header_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.msg_header_container) != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_msg;
                    TextView tvMsg = (TextView) ViewBindings.findChildViewById(root, R.id.tv_msg);
                    if (tvMsg != null) {
                        id = R.id.tv_msg_title;
                        TextView tvMsgTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_msg_title);
                        if (tvMsgTitle != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
                            if (tvOk != null) {
                                // All the views found above hang off this root, so the root
                                // becomes the dialog's content.
                                builder.setView((ConstraintLayout) root);

                                tvMsgTitle.setText(title);
                                tvMsg.setText(message);

                                // An empty label leaves the layout's own text in place; for
                                // example, confirmText "" keeps tv_ok's layout text, while "Retry"
                                // replaces it.
                                if (!StringUtil.isEmpty(confirmText)) {
                                    tvOk.setText(confirmText);
                                }

                                if (!StringUtil.isEmpty(cancelText)) {
                                    tvCancel.setText(cancelText);
                                }

                                // Icon and title are exclusive: iconRes 0 shows the title text,
                                // and any other id hides the title and shows that image.
                                if (iconRes != 0) {
                                    ivMsgIcon.setVisibility(View.VISIBLE);
                                    tvMsgTitle.setVisibility(View.GONE);
                                    ivMsgIcon.setImageResource(iconRes);
                                } else {
                                    ivMsgIcon.setVisibility(View.GONE);
                                    tvMsgTitle.setVisibility(View.VISIBLE);
                                }

                                if (cancelVisible) {
                                    tvCancel.setVisibility(View.VISIBLE);
                                } else {
                                    tvCancel.setVisibility(View.GONE);
                                }

                                // The ok view gets action code 0 and the cancel view gets 1; each
                                // listener also receives this dialog.
                                tvOk.setOnClickListener(new DialogActionClickListener(this, 0));
                                tvCancel.setOnClickListener(new DialogActionClickListener(this, 1));

                                Dialog dialog = builder.create();
                                // Outside taps do not close the dialog; back still does unless
                                // cancelable was turned off for this showing.
                                dialog.setCanceledOnTouchOutside(false);

                                // A transparent window background lets the layout's own shape show
                                // without the default dialog frame, and dim 0.4 darkens what lies
                                // behind.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.getWindow().setDimAmount(0.4f);
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then names the first missing view,
        // and getResourceName gives its full package:type/name form.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
