package bd;

import android.app.Application;

/**
 * Runnable whose work is chosen by {@code kind}; first and second hold that kind's objects. Both
 * kinds belong to recreating an activity (androidx.activity.d_2):
 * 7: first is the lifecycle watcher (f0.e_2), second the token of the activity being recreated,
 * which the watcher is given;
 * 8: first is the Application, second the watcher, which is unregistered once the recreation
 * has been requested.
 */
public final class i_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public i_2(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((f0.e_2) first).currentlyRecreatingToken = second;
                return;
            case 8:
                ((Application) first).unregisterActivityLifecycleCallbacks((f0.e_2) second);
                return;
            default:
                throw new IllegalStateException("i_2: no work for kind " + kind);
        }
    }
}
