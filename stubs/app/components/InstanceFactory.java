// Stand-in for Firebase components' ComponentFactory: makes a component's instance from its container.
package app.components;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}
