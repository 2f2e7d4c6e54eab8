// Stand-in for AndroidX core MenuHostHelper: only the members this app calls.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

/** c holds the menu providers of a menu host, in the order they were added. */
public final class MenuHostHelper {
    @SuppressWarnings("rawtypes")
    public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
}
