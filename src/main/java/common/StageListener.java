package common;

import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;

/**
 * The white-noise view model's entry in the player panel's listener map: the panel hands each
 * playback stage to this view model.
 */
public final class StageListener {
    public final WhiteNoiseViewModel viewModel;

    public StageListener(WhiteNoiseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
