package app.viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup used by the hand-written bindings; both names find a descendant by id and
 * return null when the layout has none.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
