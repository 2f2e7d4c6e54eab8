/*
 * Shows a spinner dialog from dialog_loading whose image is animated by
 * ViewEffects.startAnimation. Only iv_loading is required, and if it is absent, onCreateDialog
 * throws with its name.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.evvivo.audio.R;

import common.ViewEffects;
import androidx.viewbinding.ViewBindings;

public class LoadingDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_loading);
        if (ivLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_loading)));
        }
        // The root is cast directly, so the layout's root must be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

        // The loading image spins at one turn per second.
        ViewEffects.startAnimation(ivLoading, 1.0f);
        builder.setView(constraintLayout);
        AlertDialog create = builder.create();
        // Outside taps do not dismiss it. The window background is transparent, and the screen
        // behind is dimmed to 40%.
        create.setCanceledOnTouchOutside(false);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        create.getWindow().setDimAmount(0.4f);
        return create;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new Handler();
    }
}
