/*
 * Bundles the device-settings screen's views into final typed fields: two `ImageView`s, seven
 * `LinearLayout` rows and two `TextView`s. The caller finds each view and passes them in order.
 * The constructor only stores them, and `getRoot` returns the root it was given.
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
 * View binding for activity_device_settings: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class DeviceSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView otaDotIv;

    @NonNull
    public final LinearLayout colorLl;

    @NonNull
    public final LinearLayout llBtnFind;

    @NonNull
    public final LinearLayout llBtnRename;

    /**
     * A `LinearLayout`, not a `Button`, despite the prefix; the caller must pass the row
     * container.
     */
    @NonNull
    public final LinearLayout btnReset;

    @NonNull
    public final LinearLayout keySettingLl;

    @NonNull
    public final LinearLayout otaLl;

    @NonNull
    public final LinearLayout btnUserManual;

    @NonNull
    public final TextView tvDeviceColor;

    @NonNull
    public final TextView firmwareVersionTv;

    /**
     * Seven of the twelve parameters are `LinearLayout`s in a row, so two of them swapped compile
     * silently and bind the wrong rows.
     */
    public DeviceSettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIv,
            @NonNull ImageView otaDotIv,
            @NonNull LinearLayout colorLl,
            @NonNull LinearLayout llBtnFind,
            @NonNull LinearLayout llBtnRename,
            @NonNull LinearLayout btnReset,
            @NonNull LinearLayout keySettingLl,
            @NonNull LinearLayout otaLl,
            @NonNull LinearLayout btnUserManual,
            @NonNull TextView tvDeviceColor,
            @NonNull TextView firmwareVersionTv) {
        // Plain assignment; nothing here checks for null or inflates anything.
        this.root = root;
        this.backIv = backIv;
        this.otaDotIv = otaDotIv;
        this.colorLl = colorLl;
        this.llBtnFind = llBtnFind;
        this.llBtnRename = llBtnRename;
        this.btnReset = btnReset;
        this.keySettingLl = keySettingLl;
        this.otaLl = otaLl;
        this.btnUserManual = btnUserManual;
        this.tvDeviceColor = tvDeviceColor;
        this.firmwareVersionTv = firmwareVersionTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root object passed first to the constructor.
        return root;
    }
}
