/*
 * Stores the given views unchanged in same-named fields and returns the root from getRoot; it does
 * no lookups or null checks of its own.
 */
package screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for activity_firmware_upgrade: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class FirmwareUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    /**
     * A Material LinearProgressIndicator rather than a platform ProgressBar, so code driving it
     * uses that class's API.
     */
    @NonNull
    public final LinearProgressIndicator piUpgrade;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvFirmwareVersion;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final TextView tvUpgradeDesc;

    @NonNull
    public final TextView tvUpgradeHint;

    @NonNull
    public final TextView tvUpgradeTip;

    @NonNull
    public final TextView tvVersion;

    /**
     * The seven TextView parameters sit side by side, so two swapped in a call still compile and
     * bind the wrong text; keep the order of the fields.
     */
    public FirmwareUpgradeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBack,
            @NonNull LinearProgressIndicator piUpgrade,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvFirmwareVersion,
            @NonNull TextView tvUpgrade,
            @NonNull TextView tvUpgradeDesc,
            @NonNull TextView tvUpgradeHint,
            @NonNull TextView tvUpgradeTip,
            @NonNull TextView tvVersion) {
        this.root = root;
        this.ivBack = ivBack;
        this.piUpgrade = piUpgrade;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeDesc = tvUpgradeDesc;
        this.tvUpgradeHint = tvUpgradeHint;
        this.tvUpgradeTip = tvUpgradeTip;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root layout
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
