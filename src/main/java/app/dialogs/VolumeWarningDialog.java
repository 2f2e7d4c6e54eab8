/*
 * Shows a warning with an icon, title, message and up to two buttons, whose clicks go to
 * VolumeButtonListener with code 0 for ok and 1 for cancel. Callers set the public fields and host
 * before showing. onCreateDialog confirms that eight required views exist, then copies the fields
 * into them once. onDestroyView restores the defaults so the same instance can be shown again with
 * new settings.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.StringUtil;
import com.evvivo.audio.R;

import finder.DeviceFindHolder;

import java.util.Objects;

public class VolumeWarningDialog extends DialogFragment {
    public String title = "";
    public String message = "";
    public String confirmText = "";
    public boolean cancelVisible = true;
    public int iconRes;
    /**
     * VolumeButtonListener reads this when a button is clicked; it is cleared in onDestroyView.
     */
    public DeviceFindHolder host;

    /**
     * Resets all six fields. confirmText returns to the ok string rather than to empty, and
     * cancelable goes back to true.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        host = null;
        iconRes = 0;
        cancelVisible = true;
        title = "";
        message = "";
        confirmText = getString(R.string.ok);
        setCancelable(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_volume_warning, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.iv_msg_icon;
        ImageView ivMsgIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_msg_icon);
        if (ivMsgIcon != null) {
            id = R.id.msg_header_container;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.msg_header_container) != null) {
                id = R.id.tv_cancel;
                View tvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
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
                                // view_height_line is only checked for presence; view_width_line
                                // is also shown or hidden along with the cancel button.
                                id = R.id.view_height_line;
                                if (ViewBindings.findChildViewById(root, R.id.view_height_line) != null) {
                                    id = R.id.view_width_line;
                                    View viewWidthLine = ViewBindings.findChildViewById(root, R.id.view_width_line);
                                    if (viewWidthLine != null) {
                                        builder.setView((ConstraintLayout) root);
                                        tvMsgTitle.setText(title);
                                        tvMsg.setText(message);
                                        // Unlike the message dialog, the icon and the title both
                                        // stay visible, and iconRes is applied whatever its value.
                                        ivMsgIcon.setImageResource(iconRes);
                                        // An empty confirmText keeps the layout's own ok label.
                                        if (!StringUtil.isEmpty(confirmText)) {
                                            tvOk.setText(confirmText);
                                        }
                                        // A hidden cancel button uses GONE, but its divider uses
                                        // INVISIBLE, so the divider keeps its space in the layout.
                                        if (cancelVisible) {
                                            tvCancel.setVisibility(View.VISIBLE);
                                            viewWidthLine.setVisibility(View.VISIBLE);
                                        } else {
                                            tvCancel.setVisibility(View.GONE);
                                            viewWidthLine.setVisibility(View.INVISIBLE);
                                        }
                                        tvOk.setOnClickListener(new VolumeButtonListener(this, 0));
                                        tvCancel.setOnClickListener(new VolumeButtonListener(this, 1));
                                        Dialog dialog = builder.create();
                                        // Outside taps do not close the dialog; only the buttons
                                        // or back do.
                                        dialog.setCanceledOnTouchOutside(false);
                                        Window window = dialog.getWindow();
                                        // Throws NullPointerException before any styling if the
                                        // dialog has no window.
                                        Objects.requireNonNull(window);
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; id names the first view that was not
        // found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
