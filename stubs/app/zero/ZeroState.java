// Stand-in for the analytics SDK's zero-packet state: whether its answer has been handled.
package app.zero;

public final class ZeroState {
    public volatile boolean handled;
}
