/*
 * Keeps the device screen's views in final typed fields. These cover case, left and right battery
 * icons, texts and rows; playback buttons with a seek bar and track texts; and several layout
 * rows. Most references arrive through the constructor in parameter order. Three more are found
 * under the root at the end of construction, after every passed field is set. Those three carry no
 * `@NonNull` and hold whatever `findViewById` returns, so callers must allow for null. `getRoot`
 * returns the root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evvivo.audio.R;

/**
 * View binding for activity_device: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * An `ImageButton`, unlike the other controls here, which are typed `ImageView`.
     */
    @NonNull
    public final ImageButton voiceControlButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView caseBatteryIcon;

    @NonNull
    public final ImageView leftBatteryIcon;

    @NonNull
    public final ImageView rightBatteryIcon;

    @NonNull
    public final ImageView deviceImage;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView musicAnimView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playOrPauseButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final LinearLayout llBatteryCase;

    @NonNull
    public final LinearLayout llBatteryLeft;

    @NonNull
    public final LinearLayout llBatteryRight;

    @NonNull
    public final LinearLayout deviceFindLayout;

    /**
     * The two EQ containers differ in type, so a `ConstraintLayout` goes here and a
     * `RelativeLayout` next; passing them swapped fails to compile.
     */
    @NonNull
    public final ConstraintLayout eqSelectLayout;

    @NonNull
    public final RelativeLayout eqSettingLayout;

    @NonNull
    public final LinearLayout keySettingLayout;

    @NonNull
    public final LinearLayout remoteCameraGuideLayout;

    @NonNull
    public final LinearLayout whiteNoiseLayout;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    public final TextView caseBatteryText;

    @NonNull
    public final TextView leftBatteryText;

    @NonNull
    public final TextView rightBatteryText;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final TextView eqModeText;

    @NonNull
    public final TextView songTitleText;

    @NonNull
    public final TextView artistText;

    /** Battery row, player controls and the logo shown before a device is recognised; looked up
     * from the root because the screen does not pass them. */
    public final View infoLayout;

    /**
     * Unannotated: if `R.id.cl_player` is not under the root, this stays null and nothing here
     * reports it.
     */
    public final View controlLayout;

    /**
     * Same rule for `R.id.iv_logo`: a null result is stored as is.
     */
    public final View placeholderLayout;

    /**
     * Takes twenty-nine positional arguments, many of the same type, so swapped neighbours such as
     * the three battery texts compile silently and bind the wrong views.
     */
    public DeviceBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton voiceControlButton,
            @NonNull ImageView backButton,
            @NonNull ImageView caseBatteryIcon,
            @NonNull ImageView leftBatteryIcon,
            @NonNull ImageView rightBatteryIcon,
            @NonNull ImageView deviceImage,
            @NonNull ImageView moreButton,
            @NonNull ImageView musicAnimView,
            @NonNull ImageView nextButton,
            @NonNull ImageView playOrPauseButton,
            @NonNull ImageView previousButton,
            @NonNull LinearLayout llBatteryCase,
            @NonNull LinearLayout llBatteryLeft,
            @NonNull LinearLayout llBatteryRight,
            @NonNull LinearLayout deviceFindLayout,
            @NonNull ConstraintLayout eqSelectLayout,
            @NonNull RelativeLayout eqSettingLayout,
            @NonNull LinearLayout keySettingLayout,
            @NonNull LinearLayout remoteCameraGuideLayout,
            @NonNull LinearLayout whiteNoiseLayout,
            @NonNull SeekBar progressSeekBar,
            @NonNull TextView caseBatteryText,
            @NonNull TextView leftBatteryText,
            @NonNull TextView rightBatteryText,
            @NonNull TextView deviceNameText,
            @NonNull TextView eqModeText,
            @NonNull TextView songTitleText,
            @NonNull TextView artistText) {
        this.root = root;
        this.voiceControlButton = voiceControlButton;
        this.backButton = backButton;
        this.caseBatteryIcon = caseBatteryIcon;
        this.leftBatteryIcon = leftBatteryIcon;
        this.rightBatteryIcon = rightBatteryIcon;
        this.deviceImage = deviceImage;
        this.moreButton = moreButton;
        this.musicAnimView = musicAnimView;
        this.nextButton = nextButton;
        this.playOrPauseButton = playOrPauseButton;
        this.previousButton = previousButton;
        this.llBatteryCase = llBatteryCase;
        this.llBatteryLeft = llBatteryLeft;
        this.llBatteryRight = llBatteryRight;
        this.deviceFindLayout = deviceFindLayout;
        this.eqSelectLayout = eqSelectLayout;
        this.eqSettingLayout = eqSettingLayout;
        this.keySettingLayout = keySettingLayout;
        this.remoteCameraGuideLayout = remoteCameraGuideLayout;
        this.whiteNoiseLayout = whiteNoiseLayout;
        this.progressSeekBar = progressSeekBar;
        this.caseBatteryText = caseBatteryText;
        this.leftBatteryText = leftBatteryText;
        this.rightBatteryText = rightBatteryText;
        this.deviceNameText = deviceNameText;
        this.eqModeText = eqModeText;
        this.songTitleText = songTitleText;
        this.artistText = artistText;
        // Runs after all passed fields are assigned and searches the root's subtree, so the root
        // must already hold its children when the constructor is called. If the id is not found,
        // the field is null.
        this.infoLayout = root.findViewById(R.id.cl_battery);
        this.controlLayout = root.findViewById(R.id.cl_player);
        this.placeholderLayout = root.findViewById(R.id.iv_logo);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same object given as the first argument.
        return root;
    }
}
