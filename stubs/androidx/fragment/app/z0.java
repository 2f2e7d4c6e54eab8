// Stand-in for an AndroidX fragment host type the app only names as an (ignored) constructor parameter (z0).
package androidx.fragment.app;

/** Named only as a parameter type; the app calls none of its members. */
public abstract class z0 {
}
