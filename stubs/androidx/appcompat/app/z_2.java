// Stand-in for AndroidX AppCompatDelegateImpl.PanelFeatureState (kept under its shrunk name).
package androidx.appcompat.app;

import android.view.View;

/** One menu panel of a window: a is its feature id and h its menu. */
public final class z_2 {
    public final int a;
    public Object h;
    boolean open;
    View decorView;

    public z_2(int featureId) {
        this.a = featureId;
    }
}
