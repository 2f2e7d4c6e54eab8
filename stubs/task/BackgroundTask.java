// Stand-in for PictureSelector's PictureThreadUtils.SimpleTask (under the name this app gives it): work off the main thread, result on it.
package task;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask implements Runnable {
    protected BackgroundTask() {
    }

    /** Runs on the worker thread. */
    public abstract Object loadInBackground();

    /** Runs on the main thread with what loadInBackground returned. */
    public abstract void deliverResult(Object result);

    @Override
    public void run() {
        TaskRegistry.add(this);
        Object result = loadInBackground();
        new Handler(Looper.getMainLooper()).post(() -> deliverResult(result));
    }
}
