// Stand-in for WorkManager's ListenableWorker (kept under its shrunk name o_2): the base of every worker, with its Result types.
package e2;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.util.UUID;

public abstract class o_2 {
    /** The application context. */
    public final Context a;
    /** The parameters the worker was created with. */
    public final WorkerParameters b;
    private volatile boolean stopped;

    public o_2(Context context, WorkerParameters workerParams) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.a = context;
        this.b = workerParams;
    }

    public final Context getApplicationContext() {
        return a;
    }

    public final UUID getId() {
        return b.a;
    }

    public final Data getInputData() {
        return b.b;
    }

    public final boolean isStopped() {
        return stopped;
    }

    /** Called by WorkManager when the work is cancelled or replaced. */
    public final void stop() {
        stopped = true;
        onStopped();
    }

    public void onStopped() {
    }

    /** startWork: begins the work and returns the future of its Result. */
    public abstract p2.i_2<Result> c();

    /** The outcome of a piece of work: success (support.WorkResult), failure (k) or retry (l_2). */
    public abstract static class Result {
        protected Result() {
        }
    }
}
