// Stand-in for the AndroidX core trace constant the app reads under a shrunk name (o0.k).
package o0;

/** a is the API level from which android.os.Trace sections are used. */
public final class k {
    public static final int a = 18;

    private k() {
    }
}
