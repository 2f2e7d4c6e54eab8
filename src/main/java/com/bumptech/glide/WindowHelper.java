package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's window and theme helpers that the shrinker merged into this package.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isFinishingOrGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The color that the theme attribute names, or the default where the theme lacks it. */
    public static int themeColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /**
     * Draws the screen behind a transparent status bar, with dark status bar icons over the light
     * app background.
     */
    public static void drawBehindStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
