// Stand-in for WorkManager's AbstractFuture.Cancellation (kept under its shrunk name): the value a cancelled future holds.
package p2;

public final class a_2 {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public a_2(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
