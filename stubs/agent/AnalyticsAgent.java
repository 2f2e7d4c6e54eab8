// Stand-in for the analytics SDK's agent (MobclickAgent-like): the splash screen reaches it by reflection; nothing is sent anywhere.
package agent;

import android.content.Context;
import android.util.Log;

public final class AnalyticsAgent {
    private static Context appContext;

    private AnalyticsAgent() {
    }

    /** Keeps the application context; page and session tracking have no server to go to here. */
    private static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        Log.i("MobclickRT", "--->>> analytics agent ready (nothing is uploaded)");
    }

    private static void setGameScenarioType(Context context) {
        init(context);
    }

    private static void disableExceptionCatch() {
        Log.i("MobclickRT", "--->>> analytics exception catching off");
    }
}
