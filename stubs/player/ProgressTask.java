// Stand-in for StarrySky's TimerTaskManager tick (under the name this app gives it): each tick posts the progress
// update of the timer to the main thread.
package player;

import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.utils.TimerTaskManager;

public final class ProgressTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final TimerTaskManager timer;
    /** Kind 3: post the timer's progress update to the main thread. */
    public final int kind;

    public ProgressTask(TimerTaskManager timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("ProgressTask: no work for kind " + kind);
        }
        Runnable update = timer.c;
        if (update != null) {
            MAIN.post(update);
        }
    }
}
