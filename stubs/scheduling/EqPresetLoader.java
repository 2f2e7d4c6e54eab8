// Stand-in for WorkManager's WorkManagerImpl (under the name this app gives it): keeps the enqueued work and runs each
// worker after its initial delay on a background executor.
package scheduling;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase_Impl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import models.WorkSpec;

import support.WorkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EqPresetLoader {
    private static final String TAG = "WM-WorkManagerImpl";
    /** The back-off before a retried run: 30 s, doubled per attempt (WorkManager's default). */
    private static final long BACKOFF_MILLIS = 30_000L;
    private static EqPresetLoader instance;

    /** WorkManager's task executor: a (serial task executor) and b (the same as a coroutine dispatcher). */
    public static final class TaskExecutor {
        public final ExecutorService a;
        public final CoroutineDispatcher b;

        TaskExecutor(ExecutorService serial) {
            this.a = serial;
            this.b = ExecutorsKt.from((java.util.concurrent.Executor) serial);
        }
    }

    public final Context context;
    /** The work database. */
    public final WorkDatabase_Impl d;
    /** The task executor. */
    public final TaskExecutor e;
    /** The constraint trackers. */
    public final n2.i_2 k;
    /** The serial executor that WorkManager's own tasks (enqueue, cancel) run on. */
    public final ExecutorService executor;
    private final ScheduledExecutorService timer;
    private final ExecutorService background;
    private final e2.y_2 workerFactory = new e2.y_2();
    private final Map<String, List<String>> idsByName = new HashMap<>();
    private final Map<String, ScheduledFuture<?>> pending = new HashMap<>();
    private final Map<String, e2.o_2> running = new HashMap<>();

    private EqPresetLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new WorkDatabase_Impl();
        this.k = new n2.i_2(this.context);
        this.executor = Executors.newSingleThreadExecutor(r -> daemon(r, "WM.task"));
        this.e = new TaskExecutor(executor);
        this.timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "WM.timer"));
        this.background = Executors.newCachedThreadPool(r -> daemon(r, "WM.worker"));
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** getInstance */
    public static synchronized EqPresetLoader getInstance(Context context) {
        if (instance == null) {
            instance = new EqPresetLoader(context);
        }
        return instance;
    }

    /**
     * Stores the requests under the unique name and schedules them. policy is ExistingWorkPolicy
     * as the app passes it (its ordinal + 1): 1 REPLACE cancels the unfinished work of that name
     * first, 2 KEEP does nothing while such work exists, 3 APPEND and 4 APPEND_OR_REPLACE add to it.
     */
    public synchronized void enqueueUniqueWork(String name, int policy, List<? extends WorkRequest> requests) {
        List<String> ids = idsByName.computeIfAbsent(name, n -> new ArrayList<>());
        if (!ids.isEmpty()) {
            if (policy == 2) {
                return;
            }
            if (policy == 1) {
                cancelUniqueWork(name);
            }
        }
        for (WorkRequest request : requests) {
            WorkSpec spec = request.workSpec;
            d.h().insertWorkSpec(spec);
            ids.add(spec.id);
            schedule(spec, spec.initialDelay);
        }
    }

    private synchronized void schedule(WorkSpec spec, long delayMillis) {
        pending.put(spec.id, timer.schedule(() -> start(spec), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS));
    }

    private void start(WorkSpec spec) {
        e2.o_2 worker;
        synchronized (this) {
            pending.remove(spec.id);
            if (d.h().k(spec.id) == null) {
                return;
            }
            WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, background,
                    spec.runAttemptCount, workerFactory);
            worker = e2.y_2.a(context, spec.workerClassName, params);
            if (worker == null) {
                Log.e(TAG, "Could not create Worker " + spec.workerClassName);
                finish(spec);
                return;
            }
            running.put(spec.id, worker);
        }
        Log.i(TAG, "Starting work for " + spec.id);
        p2.i_2<e2.o_2.Result> future = worker.c();
        future.a(() -> completed(spec, future), executor);
    }

    private synchronized void completed(WorkSpec spec, p2.i_2<e2.o_2.Result> future) {
        if (running.remove(spec.id) == null) {
            return;
        }
        e2.o_2.Result result;
        try {
            result = future.get();
        } catch (Exception ex) {
            Log.e(TAG, "Work " + spec.id + " failed", ex);
            result = new e2.k();
        }
        Log.i(TAG, "Worker result " + result + " for " + spec.id);
        if (result instanceof e2.l_2) {
            spec.runAttemptCount++;
            schedule(spec, BACKOFF_MILLIS << Math.min(spec.runAttemptCount - 1, 10));
            return;
        }
        finish(spec);
    }

    private void finish(WorkSpec spec) {
        d.h().delete(spec.id);
        for (List<String> ids : idsByName.values()) {
            ids.remove(spec.id);
        }
    }

    /** Cancels the unfinished work enqueued under the name: pending runs are dropped, running workers are stopped. */
    public synchronized void cancelUniqueWork(String name) {
        List<String> ids = idsByName.get(name);
        if (ids == null) {
            return;
        }
        for (String id : new ArrayList<>(ids)) {
            cancelWorkById(id);
        }
        ids.clear();
    }

    /** Cancels one piece of work: a pending run is dropped, a running worker is stopped. */
    public synchronized void cancelWorkById(String id) {
        ScheduledFuture<?> scheduled = pending.remove(id);
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        e2.o_2 worker = running.remove(id);
        if (worker != null) {
            worker.stop();
        }
        d.h().delete(id);
        for (List<String> ids : idsByName.values()) {
            ids.remove(id);
        }
    }
}
