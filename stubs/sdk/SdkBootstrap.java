// Stand-in for StarrySky's StarrySky object (under the name this app gives it): the player's start-up, its
// context, the activity tracking and the shared audio-effect state.
package sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import app.ui.binding.PlayerPanelBinding;
import effect.EffectState;
import player.PlaybackConfig;
import runtime.SdkContext;

public final class SdkBootstrap {
    /** The application; set by the app before start. */
    public static Application context;
    /** The player's install settings. */
    public static SdkContext sdkContext;
    /** The equalizer, bass boost and virtualizer bound to the playing audio session. */
    public static final EffectState effectState = new EffectState();
    /** The number of started activities, to tell whether the app is in the foreground. */
    public static int startedActivities;
    /** Counts started and stopped activities. */
    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    /** The player core: its state LiveData, listeners and controller; made by start. */
    private static PlayerPanelBinding binder;

    private SdkBootstrap() {
    }

    /** Makes the player core once (no interceptors of the app). */
    public static synchronized void start() {
        if (binder == null) {
            binder = new PlayerPanelBinding(new ArrayList(), new PlaybackConfig());
        }
    }

    /** The player core, started on first use. */
    public static synchronized PlayerPanelBinding binder() {
        start();
        return binder;
    }
}
