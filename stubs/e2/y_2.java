// Stand-in for WorkManager's WorkerFactory (kept under its shrunk name y_2): creates a worker from its class name.
package e2;

import android.content.Context;

import androidx.work.WorkerParameters;

public class y_2 {
    private static final String TAG = "WM-WorkerFactory";

    /**
     * createWorkerWithDefaultFallback: instantiates the named ListenableWorker through its
     * (Context, WorkerParameters) constructor; null when the class is missing or cannot be made.
     */
    public static o_2 a(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Class<? extends o_2> clazz;
        try {
            clazz = Class.forName(workerClassName).asSubclass(o_2.class);
        } catch (Throwable t) {
            p.d().error(TAG, "Invalid class: " + workerClassName, t);
            return null;
        }
        try {
            return clazz.getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, workerParameters);
        } catch (Throwable t) {
            p.d().error(TAG, "Could not instantiate " + workerClassName, t);
            return null;
        }
    }
}
