// Stand-in for Firebase components' restricted publisher: the publisher handed to a component in place of the container's own.
package app.components;

import app.events.EventPublisher;

public final class GuardedPublisher implements EventPublisher {
}
