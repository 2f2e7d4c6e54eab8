// Stand-in for AndroidX core's ViewCompat.requestApplyInsets (under the name this app gives it), on the Android framework.
package app.view;

import android.view.View;

public final class InsetsCompat {
    private InsetsCompat() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
