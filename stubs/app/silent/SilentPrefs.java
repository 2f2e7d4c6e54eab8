// Stand-in for the analytics SDK's silent-heartbeat preferences: the file name.
package app.silent;

public final class SilentPrefs {
    public static final String NAME = "analytics_silent";

    private SilentPrefs() {
    }
}
