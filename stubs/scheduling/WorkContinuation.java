// Stand-in for WorkManager's WorkContinuationImpl (under the name this app gives it): unique work waiting to be enqueued.
package scheduling;

import support.WorkRequest;

import java.util.ArrayList;
import java.util.List;

public final class WorkContinuation {
    public final EqPresetLoader workManager;
    public final String name;
    /** ExistingWorkPolicy as its ordinal + 1 (see EqPresetLoader.enqueueUniqueWork). */
    public final int existingWorkPolicy;
    public final List<WorkRequest> work;

    public WorkContinuation(EqPresetLoader workManager, String name, int existingWorkPolicy, List<? extends WorkRequest> work) {
        this.workManager = workManager;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.work = new ArrayList<>(work);
    }

    /** Enqueues the work on WorkManager's task thread. */
    public void enqueue() {
        workManager.executor.execute(() -> workManager.enqueueUniqueWork(name, existingWorkPolicy, work));
    }
}
