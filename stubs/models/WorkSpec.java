// Stand-in for WorkManager's WorkSpec (under the name this app gives it): what one piece of work is and when it may run.
package models;

import androidx.work.Data;

public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public Data input = Data.EMPTY;
    /** Milliseconds to wait after enqueueing before the work may start. */
    public long initialDelay;
    /** Constraints: run only while charging / only while the battery is not low. */
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public int runAttemptCount;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return requiresCharging || requiresBatteryNotLow;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
