/*
 * Keeps the root of the white-noise layout and nine children in public final fields, which the
 * public constructor assigns once as given, with no lookup, cast or check. The children are five
 * image views and four text views. getRoot returns the root as it was passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_white_noise: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class WhiteNoiseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final ImageView ivSelectMusic;

    @NonNull
    public final ImageView ivTiming;

    @NonNull
    public final ImageView ivWhiteNoiseBg;

    @NonNull
    public final TextView tvTimeWelcome;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvWelcome;

    @NonNull
    public final TextView tvWnoiseName;

    /**
     * Parameters follow the fields' character-code order, which puts tvTimeWelcome before tvTimer
     * because upper-case W sorts before lower-case r. All five ImageView parameters and all four
     * TextView parameters are adjacent, so a swap within either group compiles unnoticed.
     */
    public WhiteNoiseBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivPlayOrPause,
            @NonNull ImageView ivSelectMusic,
            @NonNull ImageView ivTiming,
            @NonNull ImageView ivWhiteNoiseBg,
            @NonNull TextView tvTimeWelcome,
            @NonNull TextView tvTimer,
            @NonNull TextView tvWelcome,
            @NonNull TextView tvWnoiseName) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivSelectMusic = ivSelectMusic;
        this.ivTiming = ivTiming;
        this.ivWhiteNoiseBg = ivWhiteNoiseBg;
        this.tvTimeWelcome = tvTimeWelcome;
        this.tvTimer = tvTimer;
        this.tvWelcome = tvWelcome;
        this.tvWnoiseName = tvWnoiseName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call.
        return root;
    }
}
