package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for activity_splash: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBottomLogo;

    @NonNull
    public final GifImageView ivSplash;

    public SplashBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBottomLogo,
            @NonNull GifImageView ivSplash) {
        this.root = root;
        this.ivBottomLogo = ivBottomLogo;
        this.ivSplash = ivSplash;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
