package viewcompat;

import android.view.View;

/** Takes the insets handed to a view and returns the insets left for it. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
