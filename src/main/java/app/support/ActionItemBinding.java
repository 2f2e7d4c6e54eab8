/*
 * Holds the views of the one-line edit dialog so callers reach them without id lookups. The fields
 * are fixed at construction, and getRoot returns the ConstraintLayout itself.
 */
package app.support;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for dialog_common_edit: the title, the text field and the cancel and OK buttons of
 * the one-line edit dialog.
 */
public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCancel;

    /**
     * Despite the tv prefix this is the editable EditText, so the typed text is read from it.
     */
    @NonNull
    public final EditText tvMsg;

    @NonNull
    public final TextView tvMsgTitle;

    @NonNull
    public final TextView tvOk;

    /**
     * The order is root, cancel, field, title, OK. Three of these are TextViews, so swapping them
     * still compiles.
     */
    public ActionItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView tvCancel,
            @NonNull EditText tvMsg,
            @NonNull TextView tvMsgTitle,
            @NonNull TextView tvOk) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvMsg = tvMsg;
        this.tvMsgTitle = tvMsgTitle;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
