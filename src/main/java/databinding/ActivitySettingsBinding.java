/*
 * Collects the settings screen's views as final typed fields: a back image, eight `LinearLayout`
 * rows, a switch, a language label and a sign-out text. The caller builds it once from views it
 * has already found. The object never changes afterwards, and `getRoot` returns the same root it
 * was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_settings: holds the root and the child views that the screen and its listeners use.
 * The screen inflates the layout, looks each view up by id and passes them here in this order.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAccountManagement;

    @NonNull
    public final LinearLayout llChangeLanguage;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llUserAgreement;

    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final LinearLayout llProductInfo;

    @NonNull
    public final LinearLayout llFeedback;

    /**
     * This is the framework `android.widget.Switch`, so the caller must pass that class or a
     * subclass, not another switch widget.
     */
    @NonNull
    public final Switch swRecordLocation;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvSignOut;

    /**
     * Eight consecutive parameters are `LinearLayout`s, so the compiler cannot catch two of them
     * swapped; keep the caller's order matched to this list.
     */
    public ActivitySettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llAccountManagement,
            @NonNull LinearLayout llChangeLanguage,
            @NonNull LinearLayout llPrivacyPolicy,
            @NonNull LinearLayout llUserAgreement,
            @NonNull LinearLayout llFaq,
            @NonNull LinearLayout llVideo,
            @NonNull LinearLayout llProductInfo,
            @NonNull LinearLayout llFeedback,
            @NonNull Switch swRecordLocation,
            @NonNull TextView tvLanguage,
            @NonNull TextView tvSignOut) {
        // Plain assignment with no null checks; a missing view shows up only when a field is first
        // used.
        this.root = root;
        this.ivBack = ivBack;
        this.llAccountManagement = llAccountManagement;
        this.llChangeLanguage = llChangeLanguage;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUserAgreement = llUserAgreement;
        this.llFaq = llFaq;
        this.llVideo = llVideo;
        this.llProductInfo = llProductInfo;
        this.llFeedback = llFeedback;
        this.swRecordLocation = swRecordLocation;
        this.tvLanguage = tvLanguage;
        this.tvSignOut = tvSignOut;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Hands back the stored root unchanged.
        return root;
    }
}
