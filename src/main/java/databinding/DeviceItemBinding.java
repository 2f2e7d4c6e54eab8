package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * View binding for item_device: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivFind;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    public DeviceItemBinding(
            @NonNull CardView root,
            @NonNull LinearLayout container,
            @NonNull ImageView ivDevice,
            @NonNull ImageView ivFind,
            @NonNull ImageView ivRemove,
            @NonNull SwipeRevealLayout swipeLayout,
            @NonNull TextView tvMac,
            @NonNull TextView tvName) {
        this.root = root;
        this.container = container;
        this.ivDevice = ivDevice;
        this.ivFind = ivFind;
        this.ivRemove = ivRemove;
        this.swipeLayout = swipeLayout;
        this.tvMac = tvMac;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
