// Stand-in for PictureSelector's PictureThreadUtils task bookkeeping (under the name this app gives it): the tasks still running.
package task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {
    private static final Set<BackgroundTask> running = Collections.synchronizedSet(new HashSet<>());

    private TaskRegistry() {
    }

    static void add(BackgroundTask task) {
        running.add(task);
    }

    /** The task is done and no longer tracked. */
    public static void remove(BackgroundTask task) {
        running.remove(task);
    }
}
