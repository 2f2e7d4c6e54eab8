/*
 * A plain holder: the constructor stores each view in the field of the same name and getRoot
 * returns the root, with no lookups, listeners or logic of its own.
 */
package screen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_feedback: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only the second and third image slots have a container field; the first slot has its image,
     * add and delete views but no container here.
     */
    @NonNull
    public final ConstraintLayout clImage2;

    @NonNull
    public final ConstraintLayout clImage3;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etFeedback;

    /**
     * Each of slots 1 to 3 has an add, a delete and an image view, matched by the trailing number.
     */
    @NonNull
    public final ImageView ivAdd1;

    @NonNull
    public final ImageView ivAdd2;

    @NonNull
    public final ImageView ivAdd3;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivDelete1;

    @NonNull
    public final ImageView ivDelete2;

    @NonNull
    public final ImageView ivDelete3;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    @NonNull
    public final LinearLayout llDeviceType;

    @NonNull
    public final LinearLayout llFeedbackType;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvFeedbackType;

    @NonNull
    public final TextView tvMyFeedback;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Arguments must come in field order; many neighbours share a type (ten ImageViews in a row,
     * four TextViews, two EditTexts, two LinearLayouts), so a swapped pair still compiles and
     * binds the wrong view.
     */
    public FeedbackBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clImage2,
            @NonNull ConstraintLayout clImage3,
            @NonNull EditText etContact,
            @NonNull EditText etFeedback,
            @NonNull ImageView ivAdd1,
            @NonNull ImageView ivAdd2,
            @NonNull ImageView ivAdd3,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivDelete1,
            @NonNull ImageView ivDelete2,
            @NonNull ImageView ivDelete3,
            @NonNull ImageView ivImage1,
            @NonNull ImageView ivImage2,
            @NonNull ImageView ivImage3,
            @NonNull LinearLayout llDeviceType,
            @NonNull LinearLayout llFeedbackType,
            @NonNull TextView tvDeviceType,
            @NonNull TextView tvFeedbackType,
            @NonNull TextView tvMyFeedback,
            @NonNull TextView tvSubmit) {
        this.root = root;
        this.clImage2 = clImage2;
        this.clImage3 = clImage3;
        this.etContact = etContact;
        this.etFeedback = etFeedback;
        this.ivAdd1 = ivAdd1;
        this.ivAdd2 = ivAdd2;
        this.ivAdd3 = ivAdd3;
        this.ivArrow = ivArrow;
        this.ivDelete1 = ivDelete1;
        this.ivDelete2 = ivDelete2;
        this.ivDelete3 = ivDelete3;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.llDeviceType = llDeviceType;
        this.llFeedbackType = llFeedbackType;
        this.tvDeviceType = tvDeviceType;
        this.tvFeedbackType = tvFeedbackType;
        this.tvMyFeedback = tvMyFeedback;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Returns ConstraintLayout rather than View, a narrower return type the ViewBinding contract
     * allows, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
