// Stand-in for AndroidX ActivityResultContract.SynchronousResult (kept under its shrunk name).
package h;

/** A contract's result that is known without starting an activity. */
public final class a_2<T> {
    public final T a;

    public a_2(T value) {
        this.a = value;
    }
}
