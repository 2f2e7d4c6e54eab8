// Stand-in for StarrySky's TimerTaskManager (shrunk member names as this app uses them).
package com.lzx.starrysky.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Runs the progress update task at a fixed rate while a track plays. */
public class TimerTaskManager {
    /** The scheduler of the progress task. */
    public final ScheduledExecutorService a = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "progress-timer");
        thread.setDaemon(true);
        return thread;
    });
    /** The scheduled progress task, while one runs. */
    public ScheduledFuture<?> b;
    /** The progress update the task runs. */
    public Runnable c;

    public TimerTaskManager() {
    }

    /** Stops the scheduled progress task. */
    public void b() {
        if (b != null) {
            b.cancel(false);
        }
    }
}
