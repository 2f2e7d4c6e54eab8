// Stand-in for Guava's ListenableFuture as WorkManager uses it (kept under its shrunk name): a Future with completion listeners.
package p2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface i_2<V> extends Future<V> {
    /** addListener: runs the listener on the executor once the future is done (at once when it already is). */
    void a(Runnable listener, Executor executor);
}
