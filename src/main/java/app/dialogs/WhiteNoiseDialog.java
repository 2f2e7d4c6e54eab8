/*
 * Shows a full-width sheet at the bottom of the screen that lists items in a three-column grid.
 * The adapter is a field created with the fragment, so a rebuilt dialog reattaches the same
 * adapter to its new RecyclerView. items is submitted to the adapter only when it is non-empty.
 * onStart moves the window to the bottom edge once it exists.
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
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import androidx.viewbinding.ViewBindings;

import app.listeners.WhiteNoiseObserver;
import com.evvivo.audio.R;

import app.devicelist.DeviceListAdapter;
import app.devicelist.ItemDiffCallback;

import java.util.List;

public class WhiteNoiseDialog extends DialogFragment {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown.
     */
    public List items;

    public WhiteNoiseObserver categoryAdapter;

    /**
     * Created once per fragment instance and reused by every onCreateDialog call on that instance.
     */
    public final DeviceListAdapter noiseAdapter
            = new DeviceListAdapter(
            new ItemDiffCallback(9),
            5
    );

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_white_noise, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.gl_cate;
        // gl_cate and view_top_line are only checked for presence.
        if ((GridLayout) ViewBindings.findChildViewById(root, R.id.gl_cate) != null) {
            id = R.id.rv_music_list;
            RecyclerView rvMusicList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_music_list);
            if (rvMusicList != null) {
                id = R.id.tv_cancel;
                View tvCancel = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.view_top_line;
                    if (ViewBindings.findChildViewById(root, R.id.view_top_line) != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;

                        // With three columns, seven items fill two full rows plus one item on a
                        // third row.
                        rvMusicList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                        DeviceListAdapter adapter = noiseAdapter;
                        rvMusicList.setAdapter(adapter);
                        // A null or empty items skips the submit and the two assignments below,
                        // leaving the adapter as it was.
                        if(items != null && !items.isEmpty()){
                            adapter.submitList(items);
                            adapter.items = new com.google.android.material.textfield.i_2(this, 19);
                            tvCancel.setOnClickListener((view) -> this.dismiss());
                        }

                        builder.setView(layout);
                        Dialog dialog = builder.create();
                        // Outside taps close the sheet.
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
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Uses the same sizing as the pickers except for gravity BOTTOM, so the sheet sits on the
     * lower edge at full width.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog == null)return;
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
        }
    }


}
