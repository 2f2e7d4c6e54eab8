/*
 * Keeps the root of the registration layout and fourteen children in public final fields, which
 * the public constructor assigns once without any lookup, cast or check. The children are three
 * EditText inputs, a CheckBox, an AgreementCheckBox, a back image, four text views and four views
 * typed only as View. getRoot returns the root as it was passed.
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
import com.evvivo.audio.ui.customview.AgreementCheckBox;

/**
 * View binding for activity_register: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class RegisterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbPasswordPreview;

    /**
     * Named cbUserAgreeCheck here but cbUserAgree in LoginBinding, so code shared by the two
     * screens cannot rely on one field name.
     */
    @NonNull
    public final AgreementCheckBox cbUserAgreeCheck;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvGetVcode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final EditText tvPassword;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final EditText tvUserId;

    /**
     * tvVcode, tvPassword and tvUserId are EditText despite the tv prefix, while tvGetVcode is a
     * plain TextView.
     */
    @NonNull
    public final EditText tvVcode;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewUserIdLine;

    /**
     * Parameters follow the fields' alphabetical order. The four trailing View parameters share a
     * type, so swapping two of them compiles but binds the wrong view.
     */
    public RegisterBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox cbPasswordPreview,
            @NonNull AgreementCheckBox cbUserAgreeCheck,
            @NonNull ImageView ivBack,
            @NonNull TextView tvAreaCode,
            @NonNull TextView tvGetVcode,
            @NonNull TextView tvLogin,
            @NonNull EditText tvPassword,
            @NonNull TextView tvRegister,
            @NonNull EditText tvUserId,
            @NonNull EditText tvVcode,
            @NonNull View viewLine,
            @NonNull View viewLine2,
            @NonNull View viewLine3,
            @NonNull View viewUserIdLine) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.ivBack = ivBack;
        this.tvAreaCode = tvAreaCode;
        this.tvGetVcode = tvGetVcode;
        this.tvLogin = tvLogin;
        this.tvPassword = tvPassword;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewUserIdLine = viewUserIdLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
