package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for fragment_first_pair: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FirstPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivAccount;

    @NonNull
    public final GifImageView ivDevice;

    @NonNull
    public final LinearLayout llAddDevice;

    @NonNull
    public final LinearLayout llSelectProduct;

    @NonNull
    public final LinearLayout llSettings;

    public FirstPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView ivAccount,
            @NonNull GifImageView ivDevice,
            @NonNull LinearLayout llAddDevice,
            @NonNull LinearLayout llSelectProduct,
            @NonNull LinearLayout llSettings) {
        this.root = root;
        this.ivAccount = ivAccount;
        this.ivDevice = ivDevice;
        this.llAddDevice = llAddDevice;
        this.llSelectProduct = llSelectProduct;
        this.llSettings = llSettings;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
