// Stand-in for AndroidX ComponentActivity's fully-drawn executor (kept under its shrunk name m_2), on the Android framework.
package androidx.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the last runnable given to it once, on the main thread; b is the runnable still pending. */
public final class m_2 implements Executor {
    public Runnable b;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        b = runnable;
        handler.post(new d_2(this, 1));
    }
}
