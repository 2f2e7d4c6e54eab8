/*
 * Shows a single wheel of options from dialog_key_picker with an OK button and an optional Cancel
 * button. The caller sets items, defaultPosition, cancelVisible and callback before showing it.
 * onCreateDialog checks the required views, styles the OptionWheelLayout, loads the items and
 * wires the buttons, and the OK handler receives a PickerViews holder of the views. onStart
 * centers the window at full width with the decor padding removed.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.evvivo.audio.R;
import com.jieli.bluetooth.tool.callback.CallbackRouter;

import app.upload.PickerViews;
import util.DisplayUtil;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class WheelPickerDialog extends DialogFragment {
    /**
     * Options shown on the wheel; when null, the wheel gets no data.
     */
    public ArrayList items;
    public CallbackRouter callback;
    /**
     * Index into items that is selected first; it is 0 by default, the first item.
     */
    public int defaultPosition;
    /**
     * Cancel stays hidden unless this is set to true before the dialog is created.
     */
    public boolean cancelVisible = false;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_key_picker, null, false);
        // i2 tracks the ID under lookup so the exception names the first missing view; the ll
        // container is checked but not kept.
        int i2 = R.id.ll;
        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll) != null) {
            i2 = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
            if (tvCancel != null) {
                i2 = R.id.tv_ok;
                TextView tvOk = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                if (tvOk != null) {
                    i2 = R.id.wheel_option;
                    OptionWheelLayout optionWheelLayout = (OptionWheelLayout) ViewBindings.findChildViewById(inflate, R.id.wheel_option);
                    if (optionWheelLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        PickerViews appPreferences = new PickerViews(constraintLayout, tvCancel, tvOk, optionWheelLayout);

                        builder.setView(constraintLayout);
                        optionWheelLayout.setIndicatorEnabled(false);
                        optionWheelLayout.setCurtainEnabled(true);
                        optionWheelLayout.setAtmosphericEnabled(true);
                        optionWheelLayout.setCurtainColor(getContext().getColor(R.color.ps_color_transparent));
                        optionWheelLayout.setCurtainCorner(1);
                        // Converts 10dp to pixels with rounding: at density 3.0, 10 × 3.0 + 0.5 =
                        // 30.5, which is truncated to 30 px.
                        optionWheelLayout.setCurtainRadius((int) ((getContext().getResources().getDisplayMetrics().density * 10.0f) + 0.5f));
                        optionWheelLayout.setVisibleItemCount(3);
                        optionWheelLayout.setSelectedTextBold(false);
                        optionWheelLayout.setSelectedTextColor(getContext().getColor(R.color.light_text_color));
                        optionWheelLayout.setTextColor(getContext().getColor(R.color.line_color));
                        // The selected row uses 17sp and the other rows 15sp, converted to pixels
                        // by DisplayUtil.spToPx.
                        optionWheelLayout.setSelectedTextSize(DisplayUtil.spToPx(getContext(), 17.0f));
                        optionWheelLayout.setTextSize(DisplayUtil.spToPx(getContext(), 15.0f));
                        ArrayList arrayList = this.items;
                        if (arrayList != null) {
                            optionWheelLayout.setData(arrayList);
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden Cancel takes no space
                        // in the layout.
                        tvCancel.setVisibility(this.cancelVisible ? 0 : 8);
                        // Set after setData, so the position refers to the items just loaded.
                        optionWheelLayout.setDefaultPosition(this.defaultPosition);
                        tvCancel.setOnClickListener(new com.google.android.material.datepicker.s_2(this, 15));
                        // The OK handler gets this dialog and the PickerViews holder of the views,
                        // while cancel gets only the dialog.
                        tvOk.setOnClickListener(new com.youth.banner.adapter.ActionClickListener(8, this, appPreferences));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        Window window = alertDialog.getWindow();
                        // getWindow can return null, so the transparent background and the 40% dim
                        // are applied only when a window exists.
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setDimAmount(0.4f);
                        }
                        return alertDialog;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            attributes.gravity = 17;
            attributes.width = -1;
            attributes.height = -2;
            // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges
            // instead of stopping at the theme's insets.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
        }
    }
}
