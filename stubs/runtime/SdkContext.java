// Stand-in for StarrySky's StarrySkyConfig (under the name this app gives it): the settings the player is installed with.
package runtime;

import android.content.Context;

public final class SdkContext {
    /** The application context. */
    public Context context;
    /** The app's own configuration object, handed over at install. */
    public Object audioConfig;

    public SdkContext() {
    }
}
