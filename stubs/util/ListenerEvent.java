// Stand-in for ExoPlayer's ListenerSet.Event (under the name this app gives it): an event to hand to one listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
