/*
 * Listener event carrying an integer type; its invoke throws the error built by Errors.unexpected
 * for whatever listener object it receives.
 */
package analytics;

import common.Errors;

import util.ListenerEvent;

public final class ThrowingEvent implements ListenerEvent {
    public final int eventType;

    public ThrowingEvent(int i) {
        this.eventType = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        throw Errors.unexpected(obj);
    }

    /**
     * Sets type 14; both arguments are ignored.
     */
    public ThrowingEvent(EventTime eventTime, IllegalStateException illegalStateException) {
        this.eventType = 14;
    }
}
