// Stand-in for the analytics collector's static-metadata listener event. The app registers no analytics listener, so,
// as in analytics.ThrowingEvent, any listener reaching it is unexpected.
package core;

import java.util.List;

import util.ListenerEvent;

public final class MetadataListEvent implements ListenerEvent {
    public final analytics.EventTime eventTime;
    public final List metadataList;

    public MetadataListEvent(analytics.EventTime eventTime, List metadataList) {
        this.eventTime = eventTime;
        this.metadataList = metadataList;
    }

    @Override
    public void invoke(Object listener) {
        throw common.Errors.unexpected(listener);
    }
}
