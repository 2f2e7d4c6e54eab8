// Stand-in for kotlinx.coroutines' internal NULL marker of flow operators (under the name this app gives it): the library's own marker.
package app.flow;

public final class NullSymbol {
    /** Marks that a flow operator has seen no value yet. */
    public static final Object NULL = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private NullSymbol() {
    }
}
