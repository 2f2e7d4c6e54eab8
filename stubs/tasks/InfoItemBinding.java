// Stand-in for WorkManager's OneTimeWorkRequest.Builder (under the name this app gives it): builds a one-off request for a worker class.
package tasks;

import models.WorkSpec;
import support.WorkRequest;

import java.util.UUID;

public final class InfoItemBinding {
    private UUID id = UUID.randomUUID();
    /** The spec being built (the app sets its initialDelay directly). */
    public WorkSpec et;

    public InfoItemBinding(Class<? extends e2.o_2> workerClass) {
        this.et = new WorkSpec(id.toString(), workerClass.getName());
    }

    /** Each build gets a fresh id, so the builder can be reused for another request. */
    public WorkRequest build() {
        WorkRequest request = new WorkRequest(id, et);
        id = UUID.randomUUID();
        WorkSpec next = new WorkSpec(id.toString(), et.workerClassName);
        next.input = et.input;
        next.initialDelay = et.initialDelay;
        next.requiresCharging = et.requiresCharging;
        next.requiresBatteryNotLow = et.requiresBatteryNotLow;
        et = next;
        return request;
    }
}
