// Stand-in for Firebase components' event Publisher: the type a component asks for to publish events.
package app.events;

public interface EventPublisher {
}
