/*
 * Shows a time wheel in a centred, full-width dialog and hands the ok click to ActionClickListener
 * with code 10. onCreateDialog inflates the time-picker layout and checks its four required views.
 * It packs the root and the wheel into an SdkContext, which the ok listener receives together with
 * this dialog. Cancel only dismisses, and onStart resizes the window each time the dialog starts.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.evvivo.audio.R;
import com.youth.banner.adapter.ActionClickListener;

import common.SdkContext;

import app.libversion.DispatchingCallback;

public class TimePickerDialog extends DialogFragment {

    public DispatchingCallback timeSelection;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.time_picker;
        TimeWheelLayout timeWheel = (TimeWheelLayout) ViewBindings.findChildViewById(root, R.id.time_picker);
        if (timeWheel != null) {
            id = R.id.tv_cancel;
            View tvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_ok;
                View tvOk = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
                if (tvOk != null) {
                    id = R.id.tv_title;
                    // tv_title only has to exist; its text comes from the layout.
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_title) != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // The SdkContext serves here only to carry the root and wheel views to the
                        // ok listener.
                        SdkContext views = new SdkContext();
                        views.root = layout;
                        views.wheelLayout = timeWheel;

                        builder.setView(layout);
                        // ActionClickListener receives the code 10, this dialog and the views
                        // holder.
                        tvOk.setOnClickListener(new ActionClickListener(10, this, views));
                        tvCancel.setOnClickListener(v -> {
                            dismiss();
                        });
                        Dialog dialog = builder.create();
                        // As in the option picker, outside taps close this dialog.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        return dialog;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Uses the same sizing as the option picker: centred, full width, content height and no decor
     * padding, applied once the window exists.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog == null)return;
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
        }
    }


}
