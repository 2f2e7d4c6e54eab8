// Stand-in for StarrySky's EffectFactory settings (under the name this app gives it): applies stored effect settings,
// written in the framework's Settings text form, to the effects.
package tuning;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.util.Log;

public final class EffectConfigurator {
    private EffectConfigurator() {
    }

    /** Applies Equalizer.Settings text; empty or unreadable text leaves the equalizer as it is. */
    public static void applyEqualizer(Equalizer equalizer, String settings) {
        if (settings == null || settings.isEmpty()) {
            return;
        }
        try {
            equalizer.setProperties(new Equalizer.Settings(settings));
        } catch (RuntimeException e) {
            Log.w("StarrySky", "equalizer settings not applied: " + e.getMessage());
        }
    }

    /** Applies BassBoost.Settings text; empty or unreadable text leaves the effect as it is. */
    public static void applyBassBoost(BassBoost bassBoost, String settings) {
        if (settings == null || settings.isEmpty()) {
            return;
        }
        try {
            bassBoost.setProperties(new BassBoost.Settings(settings));
        } catch (RuntimeException e) {
            Log.w("StarrySky", "bass boost settings not applied: " + e.getMessage());
        }
    }

    /** Applies Virtualizer.Settings text; empty or unreadable text leaves the effect as it is. */
    public static void applyVirtualizer(Virtualizer virtualizer, String settings) {
        if (settings == null || settings.isEmpty()) {
            return;
        }
        try {
            virtualizer.setProperties(new Virtualizer.Settings(settings));
        } catch (RuntimeException e) {
            Log.w("StarrySky", "virtualizer settings not applied: " + e.getMessage());
        }
    }
}
