// Stand-in for ExoPlayer's PlayerMessage (kept under its shrunk name x0_2): a message of a type and payload for a target,
// delivered once; senders can wait until it was processed.
package d4;

public final class x0_2 {
    /** The receiver of a message. */
    public interface Target {
        /** handleMessage */
        void c(int messageType, Object payload) throws j;
    }

    /** The target. */
    public final Target a;
    /** The message type. */
    public final int d;
    /** The payload. */
    public final Object e;
    private boolean isProcessed;
    private boolean isDelivered;

    public x0_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    /** markAsProcessed: records whether the message was delivered and wakes those waiting for it. */
    public synchronized void b(boolean delivered) {
        isDelivered |= delivered;
        isProcessed = true;
        notifyAll();
    }

    /** Waits until the message was processed; true when it was delivered. */
    public synchronized boolean blockUntilDelivered() throws InterruptedException {
        while (!isProcessed) {
            wait();
        }
        return isDelivered;
    }
}
