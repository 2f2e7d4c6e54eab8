// Stand-in for the AndroidX FragmentManager's MenuProvider (kept under its shrunk name r0_2).
package androidx.fragment.app;

/** Hands a menu item click to the fragments of a; a.o answers whether one of them took it. */
public final class r0_2 {
    public final FragmentManager a;

    public r0_2(FragmentManager manager) {
        this.a = manager;
    }
}
