package screen;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for activity_home: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 vpHome;

    public HomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ViewPager2 vpHome) {
        this.root = root;
        this.vpHome = vpHome;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
