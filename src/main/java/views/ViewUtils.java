package views;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

/**
 * Small view helpers used by the screens: child lookup for the hand-written bindings, a short
 * toast, and adding a headless fragment by tag.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Finds a descendant of rootView by id, or null when the layout has none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Same lookup as findChildViewById. */
    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Shows text in a short toast; empty text shows nothing. */
    public static void showToast(Context context, CharSequence text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Adds a fragment without a container under the given tag, allowing state loss. */
    public static void addFragment(FragmentManager fragmentManager, String tag, Fragment fragment) {
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }
}
