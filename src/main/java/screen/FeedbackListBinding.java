package screen;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_feedback_list: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FeedbackListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RecyclerView rvFeedbackList;

    public FeedbackListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivArrow,
            @NonNull RecyclerView rvFeedbackList) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.rvFeedbackList = rvFeedbackList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
