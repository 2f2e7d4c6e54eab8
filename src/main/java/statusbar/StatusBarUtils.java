package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/** Sets up an activity's status bar. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Lets the window draw the status bar background itself (the screens then set its colour).
     * With translucent the bar is transparent and the content is laid out behind it; with
     * darkIcons the bar's icons are drawn dark, for a light background; with hideNavigation the
     * navigation bar is hidden.
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkIcons, boolean hideNavigation) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setDecorFitsSystemWindows(!translucent);
        if (translucent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        WindowInsetsController controller = decor.getWindowInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(darkIcons ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            if (hideNavigation) {
                controller.hide(android.view.WindowInsets.Type.navigationBars());
            }
        }
    }
}
