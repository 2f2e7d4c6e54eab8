/*
 * Serves the buttons of the white noise screen from one listener class, with type choosing the
 * action listed in the class comment. The playback toggle reads the view model's static playing
 * state. When playing, it pauses the shared player from ServiceHolder and zeroes the remaining
 * time; otherwise it starts the current track. The play button's selected state mirrors the
 * result. The timer button only acts during playback: if a timer is shown it cancels it, and
 * otherwise it opens the time picker. Both dialogs are reused fields of the activity and are shown
 * only when not already added.
 */
package app.listeners;

import android.view.View;

import databinding.WhiteNoiseBinding;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import app.dialogs.TimePickerDialog;
import app.dialogs.WhiteNoiseDialog;
import app.libversion.DispatchingCallback;
import service.ServiceHolder;
import scheduling.EqPresetLoader;
import tasks.EqPresetObserver;
import control.PlayerController;
import common.AppConstants;
import app.playback.PlayerHandle;
import app.playback.PlayerImpl;

import java.util.Timer;

/**
 * Consolidated click listener for WhiteNoiseActivity.
 * Type 0: closes the screen
 * Type 1: opens the white noise dialog
 * Type 2: toggles playback
 * Any other type: toggles the timer
 */
public final class WhiteNoiseClickListener implements View.OnClickListener {

    public final int type;

    public final WhiteNoiseActivity activity;

    public WhiteNoiseClickListener(WhiteNoiseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: // Close
            {
                activity.finish();
                break;
            }
            case 1: // White noise dialog
            {
                WhiteNoiseDialog dialog = activity.playerHelper;
                // Showing a DialogFragment that is already added would fail, so a second tap while
                // the dialog is open is ignored.
                if (!dialog.isAdded()) {
                    int i = 2;
                    // Type 2 lands in WhiteNoiseObserver's default branch, which treats each value
                    // it receives as a Boolean.
                    dialog.categoryAdapter = new WhiteNoiseObserver(activity, i);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
            case 2: // Play/Pause
            {
                activity.viewModel.getClass();
                if (WhiteNoiseViewModel.isPlaying()) {
                    WhiteNoiseViewModel viewModel = activity.viewModel;
                    viewModel.getClass();
                    PlayerController playerController = (PlayerController) ServiceHolder.get().interceptorChain;
                    PlayerHandle player = playerController.getPlayer();
                    // The player is fetched again before pausing, and pause is only called when a
                    // player exists and reports that it is playing.
                    if (player != null && ((PlayerImpl) player).isPlaying()) {
                        PlayerHandle activePlayer = playerController.getPlayer();
                        if (activePlayer != null) {
                            ((PlayerImpl) activePlayer).pause();
                        }
                    }
                    
                    // Zeroing the remaining time reaches any WhiteNoiseObserver of type 0 that
                    // observes it, which cancels the timer and hides its label.
                    viewModel.remainingTime.setValue(0L);
                    ((WhiteNoiseBinding) activity.binding).ivPlayOrPause.setSelected(false);
                } else {
                    activity.viewModel.playCurrent();
                    ((WhiteNoiseBinding) activity.binding).ivPlayOrPause.setSelected(true);
                }
                break;
            }
            default: // Timer
            {
                activity.viewModel.getClass();
                // When nothing is playing, the timer button does nothing.
                if (WhiteNoiseViewModel.isPlaying()) {
                    // A selected timing icon means a timer is showing, so this tap cancels it. The
                    // preset loader's task is queued on its executor, the view model's timer is
                    // cancelled if present, and the label and icon are reset.
                    if (((WhiteNoiseBinding) activity.binding).ivTiming.isSelected()) {
                        EqPresetLoader eqDrawerHelper = EqPresetLoader.getInstance(AppConstants.context);
                        eqDrawerHelper.executor.execute(new EqPresetObserver(eqDrawerHelper));
                        Timer timer = activity.viewModel.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        ((WhiteNoiseBinding) activity.binding).tvTimer.setVisibility(View.INVISIBLE);
                        ((WhiteNoiseBinding) activity.binding).ivTiming.setSelected(false);
                    } else {
                        TimePickerDialog dialog = activity.timerHelper;
                        // The picker's selection is routed to a DispatchingCallback bound to this
                        // activity, and the dialog opens only when it is not already added.
                        if (!dialog.isAdded()) {
                            final int i = 24;
                            dialog.timeSelection = new DispatchingCallback(activity, i);
                            dialog.show(activity.getSupportFragmentManager(), activity.tag);
                        }
                    }
                }
                break;
            }
        }
    }
}
