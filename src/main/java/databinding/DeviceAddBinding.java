package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for activity_device_add: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView accountImage;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RecyclerView deviceListView;

    public DeviceAddBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView accountImage,
            @NonNull ImageView backIcon,
            @NonNull ImageView logoImage,
            @NonNull RecyclerView deviceListView) {
        this.root = root;
        this.accountImage = accountImage;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.deviceListView = deviceListView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
