// Stand-in for the analytics SDK's event handler: WorkDispatch hands it each internal event on its worker thread.
package dispatch;

import android.content.Context;

import org.json.JSONObject;

public abstract class EventHandler {
    /** The handler state the SDK reads before starting its device-id thread; 0 while idle. */
    public static int state;

    public abstract void onEvent(Context context, int event, JSONObject body);
}
