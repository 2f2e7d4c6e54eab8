// Stand-in for AndroidX AppCompatDelegate: only the members this app calls, on the Android framework.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.content.Context;

/** Holds the app-wide night mode and applies it to each activity's configuration. */
public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static void setDefaultNightMode(int mode) {
        switch (mode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
            case MODE_NIGHT_NO:
            case MODE_NIGHT_YES:
            case MODE_NIGHT_AUTO_BATTERY:
                defaultNightMode = mode;
                break;
            default:
                android.util.Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
                return;
        }
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** The uiMode the default night mode asks for over the given context's, or null to keep it. */
    static Configuration nightOverride(Context base) {
        int night;
        if (defaultNightMode == MODE_NIGHT_YES) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else if (defaultNightMode == MODE_NIGHT_NO) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else {
            return null;
        }
        int current = base.getResources().getConfiguration().uiMode;
        if ((current & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return null;
        }
        Configuration override = new Configuration();
        override.uiMode = (current & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        return override;
    }
}
