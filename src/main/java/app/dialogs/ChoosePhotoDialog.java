/*
 * Shows a dialog with three text actions, cancel, take a photo and pick a photo, built from the
 * dialog_choose_photo layout. onCreateDialog checks that each required view exists. It then gives
 * each button a PhotoChooserClickListener with action codes 0, 1 and 2, and that listener reads
 * host to reach the activity that handles the request. onStart restyles the window so the content
 * sits across the bottom of the screen.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.evvivo.audio.R;

import app.callback2.ActivityHolder;
import androidx.viewbinding.ViewBindings;

public class ChoosePhotoDialog extends DialogFragment {
    /**
     * Set by the caller before a button is tapped. PhotoChooserClickListener casts its target to
     * UserInfoActivity, and while it is null the photo actions only dismiss the dialog.
     */
    public ActivityHolder host;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_photo, null, false);
        // i2 always holds the ID being checked, so the exception at the end names the first view
        // that was not found.
        int i2 = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
        if (tvCancel != null) {
            i2 = R.id.tv_choose_photo;
            TextView tvChoosePhoto = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_choose_photo);
            if (tvChoosePhoto != null) {
                i2 = R.id.tv_photo;
                TextView tvPhoto = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_photo);
                if (tvPhoto != null) {
                    i2 = R.id.view_line;
                    // The divider views are only checked for presence, never kept.
                    if (ViewBindings.findChildViewById(inflate, R.id.view_line) != null) {
                        i2 = R.id.view_line2;
                        if (ViewBindings.findChildViewById(inflate, R.id.view_line2) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                            // These codes must match the switch in PhotoChooserClickListener: 0
                            // only dismisses, 1 takes the camera branch, any other value takes the
                            // picker branch.
                            tvCancel.setOnClickListener(new PhotoChooserClickListener(this, 0));
                            tvPhoto.setOnClickListener(new PhotoChooserClickListener(this, 1));
                            tvChoosePhoto.setOnClickListener(new PhotoChooserClickListener(this, 2));

                            builder.setView(constraintLayout);
                            AlertDialog alertDialog = builder.create();
                            // A tap outside cancels the dialog, and the screen behind is dimmed to
                            // 40%.
                            alertDialog.setCanceledOnTouchOutside(true);
                            alertDialog.getWindow().setDimAmount(0.4f);
                            return alertDialog;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above fails; getResourceName turns i2 into the readable name of
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80 is Gravity.BOTTOM, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the
        // screen width at the bottom and is only as tall as its content.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
    }
}
