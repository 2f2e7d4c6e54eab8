// Stand-in for the analytics collector's iteration-finished callback, a shrinker-merged lambda class chosen by kind:
// the collector's own one (kind 6) does nothing once a listener got its events.
package callback;

import util.ListenerSet;

public final class IterationCallback implements ListenerSet.IterationFinishedEvent {
    public final int kind;

    public IterationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
