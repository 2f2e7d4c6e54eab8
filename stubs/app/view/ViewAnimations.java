// Stand-in for AndroidX core's ViewCompat.animate (under the name this app gives it), on the Android framework's animator.
package app.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
