// Stand-in for WorkManager's StartStopToken (under the name this app gives it): the token of one start of a work spec.
package app.work;

import app.upload.WorkSpecKey;

public final class RunToken {
    private final WorkSpecKey id;

    public RunToken(WorkSpecKey id) {
        this.id = id;
    }

    public WorkSpecKey getId() {
        return id;
    }
}
