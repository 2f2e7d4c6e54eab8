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
 * View binding for activity_edit_password: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class EditPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox eyeCB2;

    @NonNull
    public final CheckBox eyeCB;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView getCodeTv;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final EditText oldPassword;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    public EditPasswordBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox eyeCB2,
            @NonNull CheckBox eyeCB,
            @NonNull ImageView backIv,
            @NonNull TextView getCodeTv,
            @NonNull EditText newPassword,
            @NonNull EditText oldPassword,
            @NonNull View line1,
            @NonNull View line2) {
        this.root = root;
        this.eyeCB2 = eyeCB2;
        this.eyeCB = eyeCB;
        this.backIv = backIv;
        this.getCodeTv = getCodeTv;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
