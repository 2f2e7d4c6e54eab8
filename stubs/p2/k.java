// Stand-in for WorkManager's SettableFuture (kept under its shrunk name): a future completed once by set, setException, setFuture or cancel.
package p2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class k<V> implements i_2<V> {
    /** The outcome: null while pending, an a_2 once cancelled, a Failure after setException, else the value. */
    public volatile Object a;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final Object NULL = new Object();

    public static <V> k<V> create() {
        return new k<>();
    }

    /** set: completes with the value; false when the future was already complete. */
    public boolean i(V value) {
        return complete(value == null ? NULL : value);
    }

    public boolean setException(Throwable cause) {
        return complete(new Failure(cause));
    }

    /** Completes with the outcome of the other future once it is done. */
    public boolean setFuture(i_2<? extends V> other) {
        if (isDone()) {
            return false;
        }
        // Unlike Guava's AbstractFuture, this stub leaves the future unset until the other one
        // completes, so a set, setException or cancel in between still wins, and cancelling this
        // future does not cancel the other.
        other.a(() -> {
            try {
                i(other.get());
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
        return true;
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            a = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // A RuntimeException thrown by an executor escapes here and skips the later listeners;
        // Guava's AbstractFuture catches and logs it instead.
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new a_2(mayInterruptIfRunning, null));
    }

    @Override
    public boolean isCancelled() {
        return a instanceof a_2;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object o = a;
        if (o instanceof a_2) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((a_2) o).cause);
            throw e;
        }
        if (o instanceof Failure) {
            throw new ExecutionException(((Failure) o).cause);
        }
        return o == NULL ? null : (V) o;
    }
}
