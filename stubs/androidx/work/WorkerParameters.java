// Stand-in for WorkManager's WorkerParameters (fields under the shrunk names the app reads): what a worker is created with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    /** The work's id. */
    public final UUID a;
    /** The input data. */
    public final Data b;
    /** The background executor that a Worker's doWork runs on. */
    public final Executor c;
    /** The run attempt, counted from 0. */
    public final int d;
    /** The factory that creates delegate workers. */
    public final e2.y_2 e;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, int runAttemptCount, e2.y_2 workerFactory) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
        this.d = runAttemptCount;
        this.e = workerFactory;
    }
}
