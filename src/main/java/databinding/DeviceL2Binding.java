/*
 * Groups the views of a second device screen: eleven `ConstraintLayout` tiles, a light-control
 * image button, navigation and playback images, an animated device image, two `LinearLayout`
 * panels, a seek bar and three texts. Unlike `DeviceBinding`, it looks nothing up itself. Every
 * field is exactly the argument at its position, and `getRoot` exposes the root passed first.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for activity_l2_device: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceL2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The eleven `ConstraintLayout`s after root share one type, so the constructor cannot tell
     * them apart. A swapped pair compiles, and every later use of either field reaches the other
     * view.
     */
    @NonNull
    public final ConstraintLayout clBreathe;

    @NonNull
    public final ConstraintLayout clChangliang;

    @NonNull
    public final ConstraintLayout clEqualizer;

    @NonNull
    public final ConstraintLayout clFind;

    @NonNull
    public final ConstraintLayout clKuaishan;

    @NonNull
    public final ConstraintLayout clModeBle;

    @NonNull
    public final ConstraintLayout clModeMp3;

    @NonNull
    public final ConstraintLayout clOrder;

    @NonNull
    public final ConstraintLayout clRandom;

    @NonNull
    public final ConstraintLayout clSingle;

    @NonNull
    public final ConstraintLayout clWhiteNoise;

    /**
     * `ImageButton`, not `ImageView`, so the caller must pass that class or a subclass.
     */
    @NonNull
    public final ImageButton ibLightControl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBg;

    /**
     * A `GifImageView` from the android-gif-drawable library, an `ImageView` subclass that can
     * show animated GIFs. The caller must pass that class, not a plain `ImageView`.
     */
    @NonNull
    public final GifImageView ivDevice;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final ImageView ivPrevious;

    /**
     * The two `LinearLayout` panels sit side by side in the parameter list, so the same ordering
     * care applies to them.
     */
    @NonNull
    public final LinearLayout layoutLightOn;

    @NonNull
    public final LinearLayout layoutMp3ModeOn;

    @NonNull
    public final SeekBar sbVolume;

    @NonNull
    public final TextView tvBatteryLeft;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDouble;

    /**
     * Twenty-seven positional arguments, all stored unchanged; match the caller's order to this
     * list exactly.
     */
    public DeviceL2Binding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clBreathe,
            @NonNull ConstraintLayout clChangliang,
            @NonNull ConstraintLayout clEqualizer,
            @NonNull ConstraintLayout clFind,
            @NonNull ConstraintLayout clKuaishan,
            @NonNull ConstraintLayout clModeBle,
            @NonNull ConstraintLayout clModeMp3,
            @NonNull ConstraintLayout clOrder,
            @NonNull ConstraintLayout clRandom,
            @NonNull ConstraintLayout clSingle,
            @NonNull ConstraintLayout clWhiteNoise,
            @NonNull ImageButton ibLightControl,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBattery,
            @NonNull ImageView ivBg,
            @NonNull GifImageView ivDevice,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayOrPause,
            @NonNull ImageView ivPrevious,
            @NonNull LinearLayout layoutLightOn,
            @NonNull LinearLayout layoutMp3ModeOn,
            @NonNull SeekBar sbVolume,
            @NonNull TextView tvBatteryLeft,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvDouble) {
        // No null checks despite `@NonNull`; a null argument fails later, at first use.
        this.root = root;
        this.clBreathe = clBreathe;
        this.clChangliang = clChangliang;
        this.clEqualizer = clEqualizer;
        this.clFind = clFind;
        this.clKuaishan = clKuaishan;
        this.clModeBle = clModeBle;
        this.clModeMp3 = clModeMp3;
        this.clOrder = clOrder;
        this.clRandom = clRandom;
        this.clSingle = clSingle;
        this.clWhiteNoise = clWhiteNoise;
        this.ibLightControl = ibLightControl;
        this.ivBack = ivBack;
        this.ivBattery = ivBattery;
        this.ivBg = ivBg;
        this.ivDevice = ivDevice;
        this.ivMore = ivMore;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivPrevious = ivPrevious;
        this.layoutLightOn = layoutLightOn;
        this.layoutMp3ModeOn = layoutMp3ModeOn;
        this.sbVolume = sbVolume;
        this.tvBatteryLeft = tvBatteryLeft;
        this.tvDeviceName = tvDeviceName;
        this.tvDouble = tvDouble;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root without any lookup.
        return root;
    }
}
