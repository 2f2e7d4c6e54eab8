// Stand-in for a library listener (under the name this app gives it): takes a value, or a changed count.
package events;

public interface EventListener {
    void accept(Object value);

    void update(int value);
}
