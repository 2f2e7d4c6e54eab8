// Stand-in for Firebase components' Component: its declared dependencies and the event types it publishes.
package app.components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentSpec {
    /** DependencySpec entries. */
    public Set dependencies = new HashSet<>();
    /** Published event types. */
    public Set publishedTypes = new HashSet<>();
}
