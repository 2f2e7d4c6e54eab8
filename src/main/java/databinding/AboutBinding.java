/*
 * Wraps an inflated about-screen layout. bind looks up each required child by ID and fails at once
 * on the first one that is absent. It then passes the root and children to the private
 * constructor, and getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;

/** View binding for activity_about: the back button, the app version, and the rate and about rows. */
public final class AboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvAbout;

    /**
     * Private, so an instance comes only from bind, after every required view has been found.
     */
    private AboutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull TextView tvVersion,
            @NonNull TextView tvRate, @NonNull TextView tvAbout) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
        this.tvRate = tvRate;
        this.tvAbout = tvAbout;
    }

    /** Binds an inflated activity_about; a missing view fails with its name. */
    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        // The order of these IDs fixes the indexes used below: views[0] is the back button,
        // views[1] the version text, views[2] the rate row and views[3] the about row.
        int[] ids = {R.id.iv_back, R.id.tv_version, R.id.tv_rate, R.id.tv_about};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The view given to bind is itself cast to the root ConstraintLayout, so it must be that
        // layout's top view or the cast throws.
        return new AboutBinding((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
