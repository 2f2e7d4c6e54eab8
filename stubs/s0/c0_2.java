// Stand-in for AndroidX core ViewCompat's API-19 helpers (kept under the shrunk name s0.c0_2), on the Android framework.
package s0;

import android.view.View;

/** Static view queries. */
public final class c0_2 {
    private c0_2() {
    }

    /** isAttachedToWindow. */
    public static boolean b(View view) {
        return view.isAttachedToWindow();
    }
}
