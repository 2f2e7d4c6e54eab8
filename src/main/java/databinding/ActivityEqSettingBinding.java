/*
 * Holds typed references to the equaliser screen's views: seven `ConstraintLayout` tiles, three
 * custom labels, the preset list, a horizontal scroller, reset and save texts, background views,
 * and a nested binding for the band controls. The constructor only stores what it is given and
 * neither inflates nor searches the hierarchy. So each field is exactly the object the caller
 * passed at that position. Code that uses the screen reads these final fields after construction,
 * and `getRoot` supplies the view to display.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_eq_setting: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class ActivityEqSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clEqCommuting;

    @NonNull
    public final ConstraintLayout clEqCustom1;

    @NonNull
    public final ConstraintLayout clEqCustom2;

    @NonNull
    public final ConstraintLayout clEqCustom3;

    @NonNull
    public final ConstraintLayout clEqIndoor;

    @NonNull
    public final ConstraintLayout clEqSpatial;

    @NonNull
    public final ConstraintLayout clEqSport;

    /**
     * Typed as another binding rather than a View, so the band controls are reached one level
     * deeper, through that object's own fields.
     */
    @NonNull
    public final EqBandsBinding icEqAdjust;

    @NonNull
    public final ImageView ivBack;

    /**
     * Only the reference is held; no adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView rvEqPreset;

    @NonNull
    public final HorizontalScrollView svEqScene;

    @NonNull
    public final TextView tvEqCustom;

    @NonNull
    public final TextView tvEqCustom1;

    @NonNull
    public final TextView tvEqCustom2;

    @NonNull
    public final TextView tvEqCustom3;

    @NonNull
    public final TextView tvEqPreset;

    @NonNull
    public final TextView tvEqReset;

    @NonNull
    public final TextView tvEqSave;

    @NonNull
    public final TextView tvEqScene;

    /**
     * Declared as plain `View`, so only `View` methods are available here without a cast.
     */
    @NonNull
    public final View verticalLine;

    @NonNull
    public final View viewEqCustomBg;

    @NonNull
    public final View viewEqPresetBg;

    @NonNull
    public final View viewEqSceneBg;

    /**
     * Arguments are positional and many share a type. Swapping two `TextView`s or two
     * `ConstraintLayout`s still compiles and silently binds the wrong view, so keep the caller
     * aligned with this parameter list when changing it.
     */
    public ActivityEqSettingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clEqCommuting,
            @NonNull ConstraintLayout clEqCustom1,
            @NonNull ConstraintLayout clEqCustom2,
            @NonNull ConstraintLayout clEqCustom3,
            @NonNull ConstraintLayout clEqIndoor,
            @NonNull ConstraintLayout clEqSpatial,
            @NonNull ConstraintLayout clEqSport,
            @NonNull EqBandsBinding icEqAdjust,
            @NonNull ImageView ivBack,
            @NonNull RecyclerView rvEqPreset,
            @NonNull HorizontalScrollView svEqScene,
            @NonNull TextView tvEqCustom,
            @NonNull TextView tvEqCustom1,
            @NonNull TextView tvEqCustom2,
            @NonNull TextView tvEqCustom3,
            @NonNull TextView tvEqPreset,
            @NonNull TextView tvEqReset,
            @NonNull TextView tvEqSave,
            @NonNull TextView tvEqScene,
            @NonNull View verticalLine,
            @NonNull View viewEqCustomBg,
            @NonNull View viewEqPresetBg,
            @NonNull View viewEqSceneBg) {
        // Assignment only: `@NonNull` is an annotation for tools and is not checked here. A null
        // argument therefore surfaces later as a `NullPointerException` at its first use.
        this.root = root;
        this.clEqCommuting = clEqCommuting;
        this.clEqCustom1 = clEqCustom1;
        this.clEqCustom2 = clEqCustom2;
        this.clEqCustom3 = clEqCustom3;
        this.clEqIndoor = clEqIndoor;
        this.clEqSpatial = clEqSpatial;
        this.clEqSport = clEqSport;
        this.icEqAdjust = icEqAdjust;
        this.ivBack = ivBack;
        this.rvEqPreset = rvEqPreset;
        this.svEqScene = svEqScene;
        this.tvEqCustom = tvEqCustom;
        this.tvEqCustom1 = tvEqCustom1;
        this.tvEqCustom2 = tvEqCustom2;
        this.tvEqCustom3 = tvEqCustom3;
        this.tvEqPreset = tvEqPreset;
        this.tvEqReset = tvEqReset;
        this.tvEqSave = tvEqSave;
        this.tvEqScene = tvEqScene;
        this.verticalLine = verticalLine;
        this.viewEqCustomBg = viewEqCustomBg;
        this.viewEqPresetBg = viewEqPresetBg;
        this.viewEqSceneBg = viewEqSceneBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root passed to the constructor, never a new or wrapped view.
        return root;
    }
}
