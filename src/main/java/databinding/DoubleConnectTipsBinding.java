package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_double_connect_tips: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DoubleConnectTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    public DoubleConnectTipsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIv) {
        this.root = root;
        this.backIv = backIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
