// Stand-in for WorkManager's WorkConstraintsTracker (kept under its shrunk name i_2): checks a work spec's constraints.
package j2;

import models.WorkSpec;

public final class i_2 {
    public final n2.i_2 trackers;

    public i_2(n2.i_2 trackers) {
        this.trackers = trackers;
    }

    /** areAllConstraintsMet */
    public boolean a(WorkSpec spec) {
        if (spec.requiresCharging && !trackers.isCharging()) {
            return false;
        }
        return !spec.requiresBatteryNotLow || trackers.isBatteryNotLow();
    }
}
