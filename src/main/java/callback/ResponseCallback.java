package callback;

/**
 * The listener App hands along with the signed "home/index/b" call; {@code kind} names the call
 * it listens to. The reply itself is handled by the sending CallbackAdapter.
 */
public final class ResponseCallback {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }
}
