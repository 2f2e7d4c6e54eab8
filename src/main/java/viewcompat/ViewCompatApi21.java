package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** View calls of API 21. */
public final class ViewCompatApi21 {
    private ViewCompatApi21() {
    }

    /** Lets the view apply the insets; returns what it left over. */
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
