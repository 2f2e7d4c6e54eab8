/*
 * Serves seek bars in two roles chosen by the constructor's mode. Modes 0 and 1 are volume bars on
 * DeviceActivity and DeviceL2Activity: nothing happens while dragging, and on release the bar's
 * percentage is applied to the music stream through the device model's AudioManager, then the
 * resulting volume is read back as a percentage and dispatched to the model's volumeListener. Any
 * other mode treats target as a PlaybackController and seeks its media player as the user drags.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.evvivo.audio.ui.DeviceActivity;
import com.evvivo.audio.ui.DeviceL2Activity;

import logging.Logger;
import app.manager.AudioHelper;
import app.model.DeviceModel;
import app.player.PlaybackController;
import app.util.TimeUtils;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DispatchListener;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * Typed Object because it holds an activity or a PlaybackController depending on mode; each
     * branch casts it.
     */
    public final Object target;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                PlaybackController controller = (PlaybackController) target;
                // Only user drags are handled, so progress set from code does not move the player.
                if (fromUser) {
                    seekBar.setProgress(progress);
                    // The progress is formatted by TimeUtils.formatDuration for the time label;
                    // the player seeks to the same value only once the controller reports ready,
                    // and before that only the label changes.
                    String elapsed = TimeUtils.formatDuration(progress);
                    controller.timeText.setText(elapsed);
                    if (controller.isReady()) {
                        controller.mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }
        }
    }

    /**
     * Nothing is needed at drag start; volume is applied only when the drag ends.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    // The seek bar progress is a percentage of the music stream's maximum volume.
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                DeviceActivity activity = (DeviceActivity) target;
                String tag = activity.tag;
                Logger.debug(tag, "onStopTrackingTouch progress = " + seekBar.getProgress());
                DeviceViewModel viewModel = activity.deviceViewModel;
                int percentage = seekBar.getProgress();
                DeviceModel device = viewModel.rcspHelper;
                AudioHelper audio = (AudioHelper) device.audioHelper;
                AudioManager manager = audio.audioManager;
                // With no AudioManager the stream volume is left unchanged, but the listener below
                // is still called.
                if (manager != null) {
                    int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // The percentage scales the stream maximum and rounds: with a maximum of 15, a
                    // progress of 50 gives 7.5, rounded to 8. Flags 0 set the volume without
                    // showing the system volume panel.
                    int volume = Math.round(maxVolume * 0.01f * percentage);
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
                DeviceModel rcspHelper = viewModel.rcspHelper;
                DispatchListener listener = (DispatchListener) rcspHelper.volumeListener;
                if (listener != null) {
                    DeviceModel device2 = viewModel.rcspHelper;
                    AudioHelper audio2 = (AudioHelper) device2.audioHelper;
                    AudioManager manager2 = audio2.audioManager;
                    int currentVolume = manager2 != null ? manager2.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
                    // The dispatched value is read back from the stream, not taken from the bar,
                    // so it reflects the step actually set: 8 of 15 gives 800 / 15 = 53 after
                    // integer division, not 50.
                    int scaledVolume = currentVolume * 100;
                    AudioManager manager3 = audio2.audioManager;
                    // Without an AudioManager the current volume falls back to -1 and the maximum
                    // to 15, so the dispatched value is -100 / 15 = -6.
                    int maxVolume = manager3 != null ? manager3.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
                    int percentage2 = scaledVolume / maxVolume;
                    int value = percentage2;
                    listener.dispatch(value);
                }
                break;
            case 1:
                // Same steps as mode 0, reading the view model from DeviceL2Activity.viewModel
                // rather than deviceViewModel.
                DeviceL2Activity activity2 = (DeviceL2Activity) target;
                String tag2 = activity2.tag;
                Logger.debug(tag2, "onStopTrackingTouch progress = " + seekBar.getProgress());
                DeviceViewModel viewModel2 = activity2.viewModel;
                int percentage3 = seekBar.getProgress();
                DeviceModel device4 = viewModel2.rcspHelper;
                AudioHelper audio4 = (AudioHelper) device4.audioHelper;
                AudioManager manager4 = audio4.audioManager;
                if (manager4 != null) {
                    int maxVolume2 = manager4.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume2 = Math.round(maxVolume2 * 0.01f * percentage3);
                    manager4.setStreamVolume(AudioManager.STREAM_MUSIC, volume2, 0);
                }
                DeviceModel rcspHelper2 = viewModel2.rcspHelper;
                DispatchListener listener2 = (DispatchListener) rcspHelper2.volumeListener;
                if (listener2 != null) {
                    DeviceModel device5 = viewModel2.rcspHelper;
                    AudioHelper audio5 = (AudioHelper) device5.audioHelper;
                    AudioManager manager5 = audio5.audioManager;
                    int currentVolume2 = manager5 != null ? manager5.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
                    int scaledVolume2 = currentVolume2 * 100;
                    AudioManager manager6 = audio5.audioManager;
                    int maxVolume3 = manager6 != null ? manager6.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
                    int percentage4 = scaledVolume2 / maxVolume3;
                    int value2 = percentage4;
                    listener2.dispatch(value2);
                }
                break;
            default:
                // Other modes do nothing on release; their work happens in onProgressChanged.
                break;
        }
    }
}
