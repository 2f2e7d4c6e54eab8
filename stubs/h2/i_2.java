// Stand-in for WorkManager's SystemAlarmDispatcher (kept under its shrunk name i_2): takes the commands that the alarm
// service receives. The stand-in WorkManager times its work itself, so a stop command is the one with work to do.
package h2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import scheduling.EqPresetLoader;

public final class i_2 {
    private static final String TAG = "WM-SystemAlarmDispatche";
    public static final String ACTION_STOP_WORK = "ACTION_STOP_WORK";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";

    private final Context context;

    public i_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** add: handles the command; false when the intent has no action. */
    public boolean a(Intent intent, int startId) {
        String action = intent.getAction();
        if (action == null) {
            Log.w(TAG, "Unknown command. Ignoring");
            return false;
        }
        if (ACTION_STOP_WORK.equals(action)) {
            String workSpecId = intent.getStringExtra(KEY_WORKSPEC_ID);
            if (workSpecId != null) {
                EqPresetLoader.getInstance(context).cancelWorkById(workSpecId);
            }
        } else {
            Log.d(TAG, "Command " + action + " (" + startId + ") is timed by the in-process scheduler");
        }
        return true;
    }
}
