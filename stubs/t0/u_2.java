// Stand-in for AndroidX core AccessibilityViewCommand (kept under its shrunk name t0.u_2).
package t0;

import android.view.View;

/** An accessibility action run on a view; true when it was handled. */
public interface u_2 {
    boolean perform(View view, m_2 arguments);
}
