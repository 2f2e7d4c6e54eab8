// Stand-in for the analytics SDK's event constants (under the name this app gives them): keys an app event may not use.
package app.common;

public final class EventConstants {
    private EventConstants() {
    }

    /** The fields the event builder writes itself; an event id or key among them is dropped. */
    public static final String[] reservedIds = {
            "id", "ts", "du", "ds", "pn", "__t", "__i", "_$sp", "$st_fl"
    };
}
