// Stand-in for WorkManager's Worker: runs doWork() on the background executor of its WorkerParameters.
package androidx.work;

import android.content.Context;

import e2.o_2;

public abstract class Worker extends o_2 {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /** The synchronous work, run off the main thread. */
    public abstract o_2.Result doWork();

    @Override
    public final p2.i_2<o_2.Result> c() {
        p2.k<o_2.Result> future = p2.k.create();
        b.c.execute(() -> {
            try {
                future.i(doWork());
            } catch (Throwable t) {
                future.setException(t);
            }
        });
        return future;
    }
}
