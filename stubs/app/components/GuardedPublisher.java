// Stand-in for Firebase components' restricted publisher: the publisher handed to a component in place of the container's own.
package app.components;

import java.util.Set;

import app.events.EventPublisher;

/** Holds the container's publisher and the event types that the component may publish through it. */
public final class GuardedPublisher implements EventPublisher {
    public final Set allowedTypes;
    public final EventPublisher delegate;

    public GuardedPublisher(Set allowedTypes, EventPublisher delegate) {
        this.allowedTypes = allowedTypes;
        this.delegate = delegate;
    }
}
