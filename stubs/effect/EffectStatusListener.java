// Stand-in for StarrySky's effect control listener (under the name this app gives it): records whether this app
// still controls one of the shared effects.
package effect;

import android.media.audiofx.AudioEffect;

public final class EffectStatusListener implements AudioEffect.OnControlStatusChangeListener {
    public final EffectState state;
    /** 0 equalizer, 1 bass boost, 2 virtualizer. */
    public final int effect;

    public EffectStatusListener(EffectState state, int effect) {
        this.state = state;
        this.effect = effect;
    }

    @Override
    public void onControlStatusChange(AudioEffect audioEffect, boolean controlGranted) {
        state.hasControl[effect] = controlGranted;
    }
}
