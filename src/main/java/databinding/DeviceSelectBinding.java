package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_device_select: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RecyclerView connectRv;

    public DeviceSelectBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIv,
            @NonNull RecyclerView connectRv) {
        this.root = root;
        this.backIv = backIv;
        this.connectRv = connectRv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
