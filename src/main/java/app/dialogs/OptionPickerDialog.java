/*
 * Shows a wheel picker over a caller-supplied option list in a centred, full-width dialog. Callers
 * set options, defaultPosition and cancelVisible before showing, and onCreateDialog reads them
 * once while styling the wheel. The ok view is handed to ActionClickListener with code 9, this
 * dialog and a PickerViews bundle of the root, both buttons and the wheel. Cancel only dismisses.
 * onStart resizes the window each time the dialog starts, because size attributes only apply once
 * the window exists.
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

import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.evvivo.audio.R;
import com.youth.banner.adapter.ActionClickListener;

import app.upload.PickerViews;

import util.DisplayUtil;

import java.util.List;

public class OptionPickerDialog extends DialogFragment {

    /**
     * Index the wheel starts on; it is applied after setData, so it refers to the loaded options.
     */
    public int defaultPosition;
    public List options;
    /**
     * False by default, unlike the message dialogs, so only ok shows unless the caller sets this.
     */
    public boolean cancelVisible = false;
    public OnSelectionListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
        if (tvCancel != null) {
            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
            if (tvOk != null) {
                id = R.id.wheel_option;
                OptionWheelLayout wheelView = (OptionWheelLayout) ViewBindings.findChildViewById(root, R.id.wheel_option);
                if (wheelView != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    PickerViews pv = new PickerViews(layout, tvCancel, tvOk, wheelView);
                    builder.setView(layout);

                    // The wheel is styled with no indicator lines, a transparent curtain behind
                    // the selected row and three visible rows. The selected row is drawn at 17sp
                    // and the others at 15sp, each in its own colour.
                    wheelView.setIndicatorEnabled(false);
                    wheelView.setCurtainEnabled(true);
                    wheelView.setAtmosphericEnabled(true);
                    wheelView.setCurtainColor(getContext().getColor(R.color.ps_color_transparent));
                    // The curtain radius adds 0.5 before truncating, which rounds the result; at
                    // density 2.75, 27.5 + 0.5 gives 28 px.
                    wheelView.setCurtainCorner(1);
                    // 10dp converted to pixels
                    wheelView.setCurtainRadius((int) (10.0F * getContext().getResources().getDisplayMetrics().density
                            + 0.5F));
                    wheelView.setVisibleItemCount(3);
                    wheelView.setSelectedTextBold(false);
                    wheelView.setSelectedTextColor(getContext().getColor(R.color.light_text_color));
                    wheelView.setTextColor(getContext().getColor(R.color.line_color));
                    wheelView.setSelectedTextSize(DisplayUtil.spToPx(getContext(), 17.0F));
                    wheelView.setTextSize(DisplayUtil.spToPx(getContext(), 15.0F));

                    // When options is null, setData is skipped, but defaultPosition is still
                    // applied to the wheel.
                    if(options != null){
                        wheelView.setData(options);
                    }

                    if(cancelVisible){
                        tvCancel.setVisibility(View.VISIBLE);
                    }else{
                        tvCancel.setVisibility(View.GONE);
                    }
                    wheelView.setDefaultPosition(defaultPosition);


                    tvCancel.setOnClickListener(v -> {
                        dismiss();
                    });

                    // ActionClickListener receives the code 9, this dialog and the views bundled
                    // above.
                    tvOk.setOnClickListener(new ActionClickListener(9, this, pv));

                    Dialog dialog = builder.create();
                    // Unlike the message and policy dialogs, a tap outside closes this picker.
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    // Without a window there is nothing to style, so the dialog is returned as
                    // built.
                    if(window == null)return dialog;
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setDimAmount(0.4f);
                    return dialog;
                }
            }
        }
        // This is reached only when a lookup returned null; id names the first view that was not
        // found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Centres the window, stretches it to full width with content height, and zeroes the decor
     * padding so the layout's edges reach the window's edges.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A null dialog means this fragment has no dialog to size.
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
