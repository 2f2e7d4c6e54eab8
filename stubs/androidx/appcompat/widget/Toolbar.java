// Stand-in for AndroidX appcompat Toolbar: only the members this app calls, on the Android framework.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

/** The framework Toolbar; G holds the menu providers asked first about a menu item click. */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper G = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
