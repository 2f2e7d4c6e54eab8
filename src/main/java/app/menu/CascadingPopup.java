package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup menu whose submenus open beside it: infos holds the open levels, outermost first, and
 * handler runs the delayed submenu actions of pointer hovering (keyed by their menu).
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> infos = new ArrayList<>();
}
