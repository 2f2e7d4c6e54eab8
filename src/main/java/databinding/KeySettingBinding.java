/*
 * Keeps the root of the key-setting layout and ten of its children in public final fields, which
 * the public constructor fills once without any lookup, cast or check of its own. The children are
 * a back image plus, for each of double click, long press and three clicks, a row container and a
 * left and a right text view. getRoot returns the root exactly as it was passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_key_setting: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class KeySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    /**
     * Each row container pairs by name with the tvLeft and tvRight text views of the same gesture.
     */
    @NonNull
    public final LinearLayout llDoubleClick;

    @NonNull
    public final LinearLayout llLongPress;

    @NonNull
    public final LinearLayout llThreeClick;

    @NonNull
    public final TextView tvLeftDoubleClick;

    @NonNull
    public final TextView tvLeftLongPress;

    @NonNull
    public final TextView tvLeftThreeClick;

    @NonNull
    public final TextView tvRightDoubleClick;

    @NonNull
    public final TextView tvRightLongPress;

    @NonNull
    public final TextView tvRightThreeClick;

    /**
     * Fields and parameters follow the same alphabetical order. Neighbouring TextView parameters
     * share a type, so swapping, say, tvLeftLongPress and tvRightLongPress still compiles but
     * binds each field to the other's view.
     */
    public KeySettingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llDoubleClick,
            @NonNull LinearLayout llLongPress,
            @NonNull LinearLayout llThreeClick,
            @NonNull TextView tvLeftDoubleClick,
            @NonNull TextView tvLeftLongPress,
            @NonNull TextView tvLeftThreeClick,
            @NonNull TextView tvRightDoubleClick,
            @NonNull TextView tvRightLongPress,
            @NonNull TextView tvRightThreeClick) {
        this.root = root;
        this.ivBack = ivBack;
        this.llDoubleClick = llDoubleClick;
        this.llLongPress = llLongPress;
        this.llThreeClick = llThreeClick;
        this.tvLeftDoubleClick = tvLeftDoubleClick;
        this.tvLeftLongPress = tvLeftLongPress;
        this.tvLeftThreeClick = tvLeftThreeClick;
        this.tvRightDoubleClick = tvRightDoubleClick;
        this.tvRightLongPress = tvRightLongPress;
        this.tvRightThreeClick = tvRightThreeClick;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
