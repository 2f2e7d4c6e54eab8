// Stand-in for ExoPlayer's ListenerSet (under the name this app gives it): listeners that get queued events on one
// looper, in order, with a callback after each listener's batch.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    /** Called for a listener after it got all events of one flush. */
    public interface IterationFinishedEvent {
        void invoke(Object listener);
    }

    private final Handler handler;
    private final Clock clock;
    private final IterationFinishedEvent iterationFinishedEvent;
    private final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> flushingEvents = new ArrayDeque<>();
    private final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();

    public ListenerSet(Looper looper, Clock clock, IterationFinishedEvent iterationFinishedEvent) {
        this.handler = new Handler(looper);
        this.clock = clock;
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** Queues the event for every current listener; it is sent on the next flushEvents. */
    public void queueEvent(int eventFlag, ListenerEvent event) {
        CopyOnWriteArraySet<Object> snapshot = new CopyOnWriteArraySet<>(listeners);
        queuedEvents.add(() -> {
            for (Object listener : snapshot) {
                if (listeners.contains(listener)) {
                    event.invoke(listener);
                    iterationFinishedEvent.invoke(listener);
                }
            }
        });
    }

    /** Sends the queued events: at once on the set's looper, else posted to it. */
    public void flushEvents() {
        if (queuedEvents.isEmpty()) {
            return;
        }
        boolean recursive = !flushingEvents.isEmpty();
        flushingEvents.addAll(queuedEvents);
        queuedEvents.clear();
        if (recursive) {
            return;
        }
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(this::drain);
            return;
        }
        drain();
    }

    private void drain() {
        while (!flushingEvents.isEmpty()) {
            flushingEvents.peekFirst().run();
            flushingEvents.removeFirst();
        }
    }
}
