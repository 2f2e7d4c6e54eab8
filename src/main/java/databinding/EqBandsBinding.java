package databinding;

import android.view.View;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_eq_setting (include ic_eq_adjust): holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class EqBandsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SeekBar sbEq1;

    @NonNull
    public final SeekBar sbEq10;

    @NonNull
    public final SeekBar sbEq2;

    @NonNull
    public final SeekBar sbEq3;

    @NonNull
    public final SeekBar sbEq4;

    @NonNull
    public final SeekBar sbEq5;

    @NonNull
    public final SeekBar sbEq6;

    @NonNull
    public final SeekBar sbEq7;

    @NonNull
    public final SeekBar sbEq8;

    @NonNull
    public final SeekBar sbEq9;

    public EqBandsBinding(
            @NonNull ConstraintLayout root,
            @NonNull SeekBar sbEq1,
            @NonNull SeekBar sbEq10,
            @NonNull SeekBar sbEq2,
            @NonNull SeekBar sbEq3,
            @NonNull SeekBar sbEq4,
            @NonNull SeekBar sbEq5,
            @NonNull SeekBar sbEq6,
            @NonNull SeekBar sbEq7,
            @NonNull SeekBar sbEq8,
            @NonNull SeekBar sbEq9) {
        this.root = root;
        this.sbEq1 = sbEq1;
        this.sbEq10 = sbEq10;
        this.sbEq2 = sbEq2;
        this.sbEq3 = sbEq3;
        this.sbEq4 = sbEq4;
        this.sbEq5 = sbEq5;
        this.sbEq6 = sbEq6;
        this.sbEq7 = sbEq7;
        this.sbEq8 = sbEq8;
        this.sbEq9 = sbEq9;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
