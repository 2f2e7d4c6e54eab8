// Stand-in for AndroidX appcompat ActionMenuView: only the members this app calls, on the Android framework.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework ActionMenuView; u is told of menu mode changes, z gets its item clicks. */
public class ActionMenuView extends android.widget.ActionMenuView {
    public menuhost.CallbackAdapter u;
    public p z;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
