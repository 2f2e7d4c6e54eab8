package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for fragment_device_list: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivAccount;

    @NonNull
    public final LinearLayout llAddDevice;

    @NonNull
    public final LinearLayout llSelectProduct;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final RecyclerView rvDeviceList;

    public DeviceListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView ivAccount,
            @NonNull LinearLayout llAddDevice,
            @NonNull LinearLayout llSelectProduct,
            @NonNull LinearLayout llSettings,
            @NonNull RecyclerView rvDeviceList) {
        this.root = root;
        this.ivAccount = ivAccount;
        this.llAddDevice = llAddDevice;
        this.llSelectProduct = llSelectProduct;
        this.llSettings = llSettings;
        this.rvDeviceList = rvDeviceList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
