/*
 * Keeps the root of the login layout and sixteen children in public final fields, which the public
 * constructor sets once, storing each argument as given with no lookup, cast or check. The
 * children are two EditText inputs, one CheckBox, one AgreementCheckBox, two images, seven text
 * views and three views typed only as View. getRoot returns the root as it was passed.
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
 * View binding for activity_login: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbPasswordPreview;

    /**
     * Typed as the project's AgreementCheckBox, so its own members are reachable from this field
     * without a cast.
     */
    @NonNull
    public final AgreementCheckBox cbUserAgree;

    @NonNull
    public final ImageView ivGoogle;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvGetVcode;

    @NonNull
    public final TextView tvGuest;

    @NonNull
    public final TextView tvLogin;

    /**
     * An EditText despite the tv prefix, as is tvUserId, so both can be edited and read as input;
     * the other tv fields are plain TextViews.
     */
    @NonNull
    public final EditText tvPassword;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final EditText tvUserId;

    /**
     * These three are typed only as View, so only View methods apply to them without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewUserIdLine;

    /**
     * Parameters follow the fields' alphabetical order. Several share the TextView type, so a swap
     * between them still compiles.
     */
    public LoginBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox cbPasswordPreview,
            @NonNull AgreementCheckBox cbUserAgree,
            @NonNull ImageView ivGoogle,
            @NonNull ImageView ivPasswordClear,
            @NonNull TextView tvAreaCode,
            @NonNull TextView tvCode,
            @NonNull TextView tvForgetPassword,
            @NonNull TextView tvGetVcode,
            @NonNull TextView tvGuest,
            @NonNull TextView tvLogin,
            @NonNull EditText tvPassword,
            @NonNull TextView tvRegister,
            @NonNull EditText tvUserId,
            @NonNull View viewLine,
            @NonNull View viewLine2,
            @NonNull View viewUserIdLine) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbUserAgree = cbUserAgree;
        this.ivGoogle = ivGoogle;
        this.ivPasswordClear = ivPasswordClear;
        this.tvAreaCode = tvAreaCode;
        this.tvCode = tvCode;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGetVcode = tvGetVcode;
        this.tvGuest = tvGuest;
        this.tvLogin = tvLogin;
        this.tvPassword = tvPassword;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewUserIdLine = viewUserIdLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
