/*
 * Keeps a list of the app's live activities from lifecycle callbacks: each activity is added when
 * created and removed when destroyed, and the other callbacks do nothing. finishActivity uses that
 * list to close every open screen of one class.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The app's open activities in the order they were created, kept by following their lifecycle.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public final ArrayList<Activity> activities = new ArrayList<>();

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> activityClass) {
        // Loops over a copy, so an activity removed from the list during the loop cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so subclasses of activityClass stay open.
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
