package viewcompat;

import java.util.WeakHashMap;

/** viewMap keeps per-view data of the view helpers, dropped with the view. */
public final class ViewCompat {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }
}
