// Stand-in for AndroidX ProcessLifecycleOwner (kept under its shrunk name): only the members this app calls.
package androidx.lifecycle;

/**
 * The lifecycle of the whole app process. a counts the started activities, b the resumed ones;
 * c is set once ON_PAUSE was sent and d once ON_STOP was sent.
 */
public final class f0_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
