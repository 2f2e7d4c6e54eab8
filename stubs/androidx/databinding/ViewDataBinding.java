// Stand-in for AndroidX data binding's ViewDataBinding: only the members this app calls, on the Android framework.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A generated binding: it holds the root view of an inflated layout, and writes its variables
 * into the views in executeBindings, either at once (z) or on the next frame (requestRebind).
 */
public abstract class ViewDataBinding implements ViewBinding {
    /** The root view of the bound layout. */
    public final View e;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                if (!mPendingRebind) {
                    return;
                }
                mPendingRebind = false;
            }
            executeBindings();
        }
    };

    protected ViewDataBinding(View root) {
        this.e = root;
    }

    @Override
    public View getRoot() {
        return e;
    }

    /** Writes the binding's variables into its views; a binding without variables has none. */
    protected void executeBindings() {
    }

    /** Schedules executeBindings for the next frame; repeated requests before it runs count once. */
    public void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        e.post(mRebindRunnable);
    }

    /** Runs the pending bindings now instead of on the next frame. */
    public void z() {
        synchronized (this) {
            mPendingRebind = false;
        }
        e.removeCallbacks(mRebindRunnable);
        executeBindings();
    }

    /**
     * Collects the views of a data-bound layout into bindings: a view tagged "layout/..._N" (the
     * root) or "binding_N" goes to slot N, and an untagged view whose id is in viewsWithIds goes to
     * the slot mapped to that id. Tags used for this are cleared by the caller.
     */
    public static void y(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean found = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                found = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumber(tag, "binding_".length())) {
            int index = Integer.parseInt(tag.substring("binding_".length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            found = true;
        }
        if (!found && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                y(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumber(String s, int from) {
        if (from >= s.length()) {
            return false;
        }
        for (int i = from; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
