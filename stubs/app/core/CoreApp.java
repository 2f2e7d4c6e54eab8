// Stand-in for Firebase's FirebaseApp (under the name this app gives it): an app instance, its context and storage key.
package app.core;

import android.content.Context;

public class CoreApp {
    public final Context context;
    private final String name;

    public CoreApp(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Throws once the app instance was deleted. */
    public void ensureAlive() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The key this instance's stored data is kept under. */
    public String getKey() {
        return name;
    }
}
