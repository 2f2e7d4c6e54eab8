package app.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_feedback: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FeedbackItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivFeedbackImage1;

    @NonNull
    public final ImageView ivFeedbackImage2;

    @NonNull
    public final ImageView ivFeedbackImage3;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFeedbackType;

    @NonNull
    public final TextView tvTime;

    public FeedbackItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivFeedbackImage1,
            @NonNull ImageView ivFeedbackImage2,
            @NonNull ImageView ivFeedbackImage3,
            @NonNull TextView tvContact,
            @NonNull TextView tvDeviceType,
            @NonNull TextView tvFeedback,
            @NonNull TextView tvFeedbackType,
            @NonNull TextView tvTime) {
        this.root = root;
        this.ivFeedbackImage1 = ivFeedbackImage1;
        this.ivFeedbackImage2 = ivFeedbackImage2;
        this.ivFeedbackImage3 = ivFeedbackImage3;
        this.tvContact = tvContact;
        this.tvDeviceType = tvDeviceType;
        this.tvFeedback = tvFeedback;
        this.tvFeedbackType = tvFeedbackType;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
