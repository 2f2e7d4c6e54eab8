// Stand-in for the analytics SDK's work dispatcher: events go to their handler on one worker thread; nothing is sent anywhere.
package work;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dispatch.EventHandler;

public final class WorkDispatch {
    private static ExecutorService worker;

    private WorkDispatch() {
    }

    static synchronized ExecutorService worker() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "analytics-work");
                t.setDaemon(true);
                return t;
            });
        }
        return worker;
    }

    /** Queues event for handler; without a handler the event is only logged. */
    public static void sendEvent(Context context, int event, EventHandler handler, JSONObject body) {
        Log.d("MobclickRT", "--->>> event " + event + (body == null ? "" : " " + body));
        if (context == null || handler == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        worker().execute(() -> handler.onEvent(appContext, event, body));
    }
}
