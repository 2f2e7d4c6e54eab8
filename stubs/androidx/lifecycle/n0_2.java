// Stand-in for the AndroidX ViewModel the initializer factory makes (kept under its shrunk name).
package androidx.lifecycle;

/** An empty ViewModel. */
public final class n0_2 extends ViewModel {
}
