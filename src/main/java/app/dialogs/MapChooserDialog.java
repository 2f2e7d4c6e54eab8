/*
 * Shows a bottom dialog offering three map apps and a cancel button, built from dialog_choose_map.
 * The caller sets latitude and longitude before showing it. Each map button gets a
 * MapAppClickListener with codes 1 to 3 that passes those coordinates to the chosen app, and
 * cancel gets code 0. onStart makes the window background transparent and anchors the content full
 * width at the bottom.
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

import androidx.viewbinding.ViewBindings;

public class MapChooserDialog extends DialogFragment {
    /**
     * Read only when a map button is tapped; if left unset, both stay 0.0, and 0.0, 0.0 is what
     * the map app receives.
     */
    public double latitude;
    public double longitude;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_choose_map, null, false);
        // i2 follows each lookup so the exception names the first missing view; the three divider
        // views are checked but not kept.
        int i2 = R.id.tv_amap;
        TextView tvAmap = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_amap);
        if (tvAmap != null) {
            i2 = R.id.tv_baidu_map;
            TextView tvBaiduMap = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_baidu_map);
            if (tvBaiduMap != null) {
                i2 = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                if (tvCancel != null) {
                    i2 = R.id.tv_tencent_map;
                    TextView tvTencentMap = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tencent_map);
                    if (tvTencentMap != null) {
                        i2 = R.id.view_line1;
                        if (ViewBindings.findChildViewById(inflate, R.id.view_line1) != null) {
                            i2 = R.id.view_line2;
                            if (ViewBindings.findChildViewById(inflate, R.id.view_line2) != null) {
                                i2 = R.id.view_line3;
                                if (ViewBindings.findChildViewById(inflate, R.id.view_line3) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                    // Codes must match the switch in MapAppClickListener: 0
                                    // dismisses, and 1 to 3 open a map app, with any code above 2
                                    // falling to its last branch.
                                    tvCancel.setOnClickListener(new MapAppClickListener(this, 0));
                                    tvAmap.setOnClickListener(new MapAppClickListener(this, 1));
                                    tvBaiduMap.setOnClickListener(new MapAppClickListener(this, 2));
                                    tvTencentMap.setOnClickListener(new MapAppClickListener(this, 3));

                                    builder.setView(constraintLayout);
                                    AlertDialog alertDialog = builder.create();
                                    // Tapping outside cancels, and the screen behind is dimmed to
                                    // 40%.
                                    alertDialog.setCanceledOnTouchOutside(true);
                                    alertDialog.getWindow().setDimAmount(0.4f);
                                    return alertDialog;
                                }
                            }
                        }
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
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // A fully transparent ColorDrawable(0) replaces the dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80 is Gravity.BOTTOM, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the
        // screen width and takes only its content's height.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
    }
}
