// Stand-in for AndroidX FragmentActivity: only the members this app calls, on the Android framework.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * A ComponentActivity whose FragmentManager moves its fragments along with the activity:
 * created after onCreate, views and start after onStart, resumed after onResume, and back down
 * before onPause, onStop and onDestroy.
 */
public class FragmentActivity extends ComponentActivity {
    final FragmentManager fragments = new FragmentManager(this, null);
    private final android.util.SparseArray<Fragment> permissionRequests = new android.util.SparseArray<>();

    public FragmentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Fragments reach CREATED only after the activity's onCreate has returned, so a
            // fragment added with commitNow inside onCreate stays unattached until this callback;
            // in AndroidX the manager is already created during super.onCreate and such a fragment
            // is attached and created at once.
            @Override public void onActivityPostCreated(Activity a, Bundle b) { fragments.moveTo(Fragment.CREATED); }
            @Override public void onActivityPreStarted(Activity a) { fragments.stateSaved = false; }
            @Override public void onActivityPostStarted(Activity a) { fragments.moveTo(Fragment.STARTED); }
            @Override public void onActivityPreResumed(Activity a) { fragments.stateSaved = false; }
            @Override public void onActivityPostResumed(Activity a) { fragments.moveTo(Fragment.RESUMED); }
            @Override public void onActivityPrePaused(Activity a) { fragments.moveTo(Fragment.STARTED); }
            @Override public void onActivityPreStopped(Activity a) { fragments.moveTo(Fragment.VIEW_CREATED); }
            @Override public void onActivityPreSaveInstanceState(Activity a, Bundle b) { fragments.stateSaved = true; }
            @Override public void onActivityPreDestroyed(Activity a) {
                fragments.moveTo(Fragment.INITIALIZING);
                fragments.destroyed = true;
            }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        permissionRequests.put(requestCode, fragment);
        requestPermissions(permissions, requestCode);
    }

    /** Hands the answer to a fragment's permission request back to that fragment. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = permissionRequests.get(requestCode);
        permissionRequests.remove(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
