package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_edit_phone: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class EditEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView areaCodeTv;

    @NonNull
    public final TextView completeBtn;

    @NonNull
    public final TextView getCodeTv;

    @NonNull
    public final EditText userIdEt;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final View userIdLine;

    public EditEmailBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIv,
            @NonNull TextView areaCodeTv,
            @NonNull TextView completeBtn,
            @NonNull TextView getCodeTv,
            @NonNull EditText userIdEt,
            @NonNull EditText codeEt,
            @NonNull View userIdLine) {
        this.root = root;
        this.backIv = backIv;
        this.areaCodeTv = areaCodeTv;
        this.completeBtn = completeBtn;
        this.getCodeTv = getCodeTv;
        this.userIdEt = userIdEt;
        this.codeEt = codeEt;
        this.userIdLine = userIdLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
