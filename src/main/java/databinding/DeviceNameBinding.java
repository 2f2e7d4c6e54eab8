package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_device_name: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText tvDeviceName;

    @NonNull
    public final TextView tvSubmit;

    public DeviceNameBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBack,
            @NonNull EditText tvDeviceName,
            @NonNull TextView tvSubmit) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvDeviceName = tvDeviceName;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
