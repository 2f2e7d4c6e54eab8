package viewcompat;

import android.view.View;

/** View calls of API 16. */
public final class ViewCompatApi16 {
    private ViewCompatApi16() {
    }

    /** The system UI visibility flags of the view's window. */
    public static int getWindowSystemUiVisibility(View view) {
        return view.getWindowSystemUiVisibility();
    }
}
