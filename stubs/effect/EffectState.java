// Stand-in for StarrySky's EffectFactory state (under the name this app gives it): the audio effects bound to the
// playing audio session.
package effect;

public final class EffectState {
    /** The audio session the effects are bound to; -1 when none. */
    public int audioSessionId = -1;
    /** The android.media.audiofx.Equalizer, or null. */
    public Object equalizer;
    /** The android.media.audiofx.BassBoost, or null. */
    public Object bassBoost;
    /** The android.media.audiofx.Virtualizer, or null. */
    public Object virtualizer;
    /** Whether all three effects were made and enabled. */
    public boolean enabled;
    /** Whether this app still controls each effect (0 equalizer, 1 bass boost, 2 virtualizer). */
    public final boolean[] hasControl = {true, true, true};
}
