package viewmodels;

import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;

import java.util.TimerTask;

/**
 * The sleep timer's once-a-second tick: publishes the seconds left, from minutes * 60 down to 0,
 * and ends itself after publishing 0.
 */
public final class CountdownTask extends TimerTask {
    public final WhiteNoiseViewModel viewModel;
    private long secondsLeft;

    public CountdownTask(WhiteNoiseViewModel viewModel, long minutes) {
        this.viewModel = viewModel;
        this.secondsLeft = minutes * 60;
    }

    @Override
    public void run() {
        viewModel.remainingTime.postValue(secondsLeft);
        if (secondsLeft <= 0) {
            cancel();
            return;
        }
        secondsLeft--;
    }
}
