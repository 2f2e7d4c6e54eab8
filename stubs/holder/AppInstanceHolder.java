// Stand-in for StarrySky's preference helper context (under the name this app gives it): the context its stored settings use.
package holder;

import android.content.Context;

public final class AppInstanceHolder {
    /** Set once by the app at start, when still unset. */
    public static Context instance;

    private AppInstanceHolder() {
    }
}
