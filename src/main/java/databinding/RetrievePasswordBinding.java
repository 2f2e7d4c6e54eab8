/*
 * Keeps the root of the password-retrieval layout and nine children in public final fields, which
 * the public constructor assigns once as given, with no lookup, cast or check. The children are
 * three EditText inputs, one CheckBox, a back image, three text views and one view typed only as
 * View. getRoot returns the root as it was passed.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_retrieve_password: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class RetrievePasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbPasswordPreview;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvGetVcode;

    @NonNull
    public final EditText tvPassword;

    @NonNull
    public final TextView tvRetrievePassword;

    /**
     * tvUserId, tvPassword and tvVcode are EditText despite the tv prefix; tvAreaCode, tvGetVcode
     * and tvRetrievePassword are TextViews.
     */
    @NonNull
    public final EditText tvUserId;

    @NonNull
    public final EditText tvVcode;

    @NonNull
    public final View viewUserIdLine;

    /**
     * Parameters follow the fields' alphabetical order and match the field list one to one.
     */
    public RetrievePasswordBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox cbPasswordPreview,
            @NonNull ImageView ivBack,
            @NonNull TextView tvAreaCode,
            @NonNull TextView tvGetVcode,
            @NonNull EditText tvPassword,
            @NonNull TextView tvRetrievePassword,
            @NonNull EditText tvUserId,
            @NonNull EditText tvVcode,
            @NonNull View viewUserIdLine) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.ivBack = ivBack;
        this.tvAreaCode = tvAreaCode;
        this.tvGetVcode = tvGetVcode;
        this.tvPassword = tvPassword;
        this.tvRetrievePassword = tvRetrievePassword;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
        this.viewUserIdLine = viewUserIdLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
