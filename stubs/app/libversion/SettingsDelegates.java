// Stand-in for StarrySky's KtPreferences (under the name this app gives it): a SharedPreferences file opened on first use.
package app.libversion;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public class SettingsDelegates {
    /** The SharedPreferences, as a kotlin Lazy. */
    public final Lazy preferences;

    public SettingsDelegates(Context context, String name) {
        this.preferences = LazyKt.lazy(() -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
