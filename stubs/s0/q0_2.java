// Stand-in for AndroidX core ViewCompat's static state (kept under its shrunk name s0.q0_2).
package s0;

import java.util.WeakHashMap;

/** a maps views to the animators ViewCompat made for them. */
public final class q0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private q0_2() {
    }
}
