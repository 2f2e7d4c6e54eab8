package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens a screen of the app by its class. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** Starts the activity class from context; from outside an activity it opens in a new task. */
    public static void start(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
