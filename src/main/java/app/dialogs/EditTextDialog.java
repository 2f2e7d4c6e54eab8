/*
 * Shows a dialog with a title, a text field limited to 20 characters and OK and Cancel buttons,
 * built from dialog_common_edit. The caller sets title, hint and initialText before showing it.
 * onCreateDialog checks each required view, fills in those values and attaches the button
 * handlers, and the OK handler also receives an ActionItemBinding of the views.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.StringAndIntentHelper;
import com.evvivo.audio.R;

import app.support.ActionItemBinding;
import androidx.viewbinding.ViewBindings;

public class EditTextDialog extends DialogFragment {
    public TextInputListener listener;
    /**
     * initialText, title and hint must be set before the dialog is created; an empty value leaves
     * the layout's own text or hint in place.
     */
    public String initialText;
    public String title;
    public String hint;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_common_edit, null, false);
        // i2 tracks the ID under lookup so the exception below names the first missing view; the
        // header container is only checked, not kept.
        int i2 = R.id.msg_header_container;
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.msg_header_container) != null) {
            i2 = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
            if (tvCancel != null) {
                i2 = R.id.tv_msg;
                EditText tvMsg = (EditText) ViewBindings.findChildViewById(inflate, R.id.tv_msg);
                if (tvMsg != null) {
                    i2 = R.id.tv_msg_title;
                    TextView tvMsgTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_msg_title);
                    if (tvMsgTitle != null) {
                        i2 = R.id.tv_ok;
                        TextView tvOk = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                        if (tvOk != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            ActionItemBinding actionItemBinding = new ActionItemBinding(constraintLayout, tvCancel, tvMsg, tvMsgTitle, tvOk);

                            if (!StringAndIntentHelper.isEmpty(this.initialText)) {
                                tvMsg.setText(this.initialText);
                            }
                            if (!StringAndIntentHelper.isEmpty(this.title)) {
                                tvMsgTitle.setText(this.title);
                            }
                            if (!StringAndIntentHelper.isEmpty(this.hint)) {
                                tvMsg.setHint(this.hint);
                            }

                            builder.setView(constraintLayout);
                            // Caps input at 20 characters, whether typed or pasted; setFilters
                            // replaces any filters set in the layout.
                            tvMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                            // The OK handler gets this dialog and the binding of its views, while
                            // the cancel handler gets only the dialog.
                            tvOk.setOnClickListener(new com.youth.banner.adapter.ActionClickListener(7, this, actionItemBinding));
                            tvCancel.setOnClickListener(new com.google.android.material.datepicker.s_2(this, 14));
                            AlertDialog alertDialog = builder.create();
                            // A tap outside does not close this dialog, unlike the picker dialogs.
                            // The transparent window background leaves only the layout's own
                            // shapes visible.
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            alertDialog.getWindow().setDimAmount(0.4f);
                            return alertDialog;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
