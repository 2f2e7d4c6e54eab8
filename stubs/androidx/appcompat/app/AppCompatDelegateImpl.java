// Stand-in for AndroidX AppCompatDelegateImpl: only the members this app calls, on the Android framework.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * The delegate of an AppCompatActivity: k is its context and l its window, A the sub-decor that
 * holds the content, v the action mode bar (with w its popup, x the runnable that shows it, y
 * its fade animation and u the running action mode), C the status guard drawn above the content
 * while the bar shows, h0 and i0 scratch rectangles for the inset pass, and L the open menu
 * panels.
 */
public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Context k;
    public final Window l;
    public ViewGroup A;
    public View v;
    public PopupWindow w;
    public Runnable x;
    public ViewPropertyAnimator y;
    public Object u;
    public View C;
    public Rect h0;
    public Rect i0;
    /** Whether the top inset is left to the content even when a status guard is shown. */
    public boolean H;
    /** Whether the sub-decor has been installed. */
    public boolean F;
    /** Whether the host has been destroyed. */
    public boolean Q;
    public z_2[] L;

    public AppCompatDelegateImpl(Activity activity) {
        this.k = activity;
        this.l = activity.getWindow();
    }

    /** callOnPanelClosed: tells the window callback that an open panel's menu closed. */
    public void q(int featureId, z_2 panel, Object menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        if (panel != null && !panel.open) {
            return;
        }
        if (!Q) {
            Window.Callback callback = l == null ? null : l.getCallback();
            if (callback != null && menu instanceof Menu) {
                callback.onPanelClosed(featureId, (Menu) menu);
            }
        }
    }

    /** closePanel: closes the panel, telling the callback first when asked to. */
    public void s(z_2 panel, boolean doCallback) {
        if (doCallback) {
            q(panel.a, panel, null);
        }
        if (panel.decorView != null && panel.decorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.decorView.getParent()).removeView(panel.decorView);
        }
        panel.open = false;
        panel.decorView = null;
    }

    /** Called after the action mode changed; the stand-in keeps no back callback to update. */
    public void I() {
    }
}
