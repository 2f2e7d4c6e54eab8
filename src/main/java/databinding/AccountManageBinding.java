/*
 * Wraps an inflated account-management layout so callers reach its root and five child views as
 * typed fields. `bind` looks each id up under the given view and throws on the first one that is
 * absent. It then casts the results by array position and passes them to the private constructor.
 * `getRoot` returns the view that was passed to `bind`.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;

/**
 * View binding for activity_account_manage: the back button, the email row with the bound email,
 * and the change-password and delete-account buttons.
 */
public final class AccountManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llChangeEmail;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvChangePassword;
    @NonNull
    public final TextView tvDeleteAccount;

    private AccountManageBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull LinearLayout llChangeEmail, @NonNull TextView tvEmail, @NonNull TextView tvChangePassword,
            @NonNull TextView tvDeleteAccount) {
        this.root = root;
        this.ivBack = ivBack;
        this.llChangeEmail = llChangeEmail;
        this.tvEmail = tvEmail;
        this.tvChangePassword = tvChangePassword;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    /** Binds an inflated activity_account_manage; a missing view fails with its name. */
    @NonNull
    public static AccountManageBinding bind(@NonNull View view) {
        // Order matters: index i here must match the cast at the same position below, so
        // `views[1]` becomes `llChangeEmail` and `views[4]` becomes `tvDeleteAccount`. Reordering
        // one list without the other gives a `ClassCastException` or swapped fields.
        int[] ids = {R.id.iv_back, R.id.ll_change_email, R.id.tv_email, R.id.tv_change_password, R.id.tv_delete_account};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first absent id, so later ids go unchecked. `getResourceName` turns
                // the int id into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The passed view itself becomes the root, so `bind` must get the layout's top
        // `ConstraintLayout`, not a child; any other type fails this cast.
        return new AccountManageBinding((ConstraintLayout) view, (ImageView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
