// Stand-in for the analytics SDK's first-resume trigger: notes the first resume of the process once.
package session;

import android.content.Context;
import android.util.Log;

public final class FirstResumeTrigger {
    private static FirstResumeTrigger instance;
    private final Context context;
    private boolean triggered;

    private FirstResumeTrigger(Context context) {
        this.context = context;
    }

    public static synchronized FirstResumeTrigger getInstance(Context context) {
        if (instance == null) {
            instance = new FirstResumeTrigger(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void trigger() {
        if (triggered) {
            return;
        }
        triggered = true;
        Log.i("MobclickRT", "--->>> first resume of " + (context == null ? "?" : context.getPackageName()));
    }
}
