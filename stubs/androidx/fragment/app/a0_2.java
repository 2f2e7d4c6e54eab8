// Stand-in for a library exception the app throws under a shrunk name (a0_2): a RuntimeException with a message.
package androidx.fragment.app;

/** Thrown when a component asks for a dependency that was not declared. */
public final class a0_2 extends RuntimeException {
    public a0_2(String message) {
        super(message);
    }
}
