// Stand-in for the analytics collector's listener-event lambdas that the shrinker merged into one class by kind. The app
// registers no analytics listener, so, as in analytics.ThrowingEvent, any listener reaching one is unexpected.
package core;

import util.ListenerEvent;

public final class IndexedEvent implements ListenerEvent {
    public final int kind;

    public IndexedEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        throw common.Errors.unexpected(listener);
    }
}
