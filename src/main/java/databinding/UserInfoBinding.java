/*
 * Keeps the root of the user-info layout and eleven children in public final fields, which the
 * public constructor assigns once as given, with no lookup, cast or check. The children are a
 * ShapeableImageView, a back image, four LinearLayout rows and five text views. getRoot returns
 * the root as it was passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for activity_user_info: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Material ShapeableImageView, so its shape and stroke settings can be reached through this
     * field without a cast.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llChangeLanguage;

    @NonNull
    public final LinearLayout llDeleteAccount;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSignOut;

    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters follow the fields' alphabetical order. The five TextView parameters are adjacent
     * and share a type, so a swap among them compiles but binds each field to the wrong view.
     */
    public UserInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llAboutUs,
            @NonNull LinearLayout llChangeLanguage,
            @NonNull LinearLayout llDeleteAccount,
            @NonNull LinearLayout llEmail,
            @NonNull TextView tvEmail,
            @NonNull TextView tvLanguage,
            @NonNull TextView tvNickname,
            @NonNull TextView tvSignOut,
            @NonNull TextView tvVersion) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llAboutUs = llAboutUs;
        this.llChangeLanguage = llChangeLanguage;
        this.llDeleteAccount = llDeleteAccount;
        this.llEmail = llEmail;
        this.tvEmail = tvEmail;
        this.tvLanguage = tvLanguage;
        this.tvNickname = tvNickname;
        this.tvSignOut = tvSignOut;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call.
        return root;
    }
}
