/*
 * Reacts to white noise screen data in two roles chosen by type. Type 0 takes the remaining timer
 * seconds: zero cancels the timer and hides its label, and any other value is shown as hh:mm:ss.
 * Any other type takes a Boolean. False closes the screen, while true restores the last saved
 * white noise from preferences, requests the white noise list, and syncs the timer and play
 * buttons with the playing state.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.WhiteNoiseBinding;
import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import app.viewmodel.TaggedCallback;
import app.network.ApiClient;
import app.upload.AppPreferences;
import json.GsonHolder;

import java.util.Timer;

public final class WhiteNoiseObserver implements Observer {

    public final int type;

    public final WhiteNoiseActivity activity;

    public WhiteNoiseObserver(WhiteNoiseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.type) {
            case 0:
                final Long num = (Long) o;
                int i = WhiteNoiseActivity.INITIAL_STATE;
                // Comparing the Long to 0 unboxes it, so a null value would throw here.
                if (num == 0) {
                    Timer timer = activity.viewModel.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    ((WhiteNoiseBinding) activity.binding).tvTimer.setVisibility(View.INVISIBLE);
                    ((WhiteNoiseBinding) activity.binding).ivTiming.setSelected(false);
                } else {
                    // remaining seconds shown as hh:mm:ss
                    final long l10 = num;
                    // For example, 3725 seconds gives 1 hour with 125 seconds left over, then 2
                    // minutes and 5 seconds, shown as "01:02:05". Values of 100 hours or more
                    // print three hour digits.
                    final long l3 = l10 / 3600;
                    final long l4 = l10 % 3600;
                    final long l5 = l4 / 60;
                    final long l6 = l4 % 60;
                    ((WhiteNoiseBinding) activity.binding).tvTimer.setText((l3 < 10 ? "0" + l3 : l3) + ":" + (l5 < 10 ? "0" + l5 : Long.valueOf(l5)) + ":" + (l6 < 10 ? "0" + l6 : Long.valueOf(l6)));
                }
                break;
            default:
                final Boolean bool = (Boolean) o;
                if (!bool) {
                    activity.finish();
                } else {
                    WhiteNoiseViewModel viewModel = activity.viewModel;
                    // restore the last selected white noise
                    String json = AppPreferences.getInstance().preferences.getString("current_white_noise", "");
                    // An empty string, which is also the default when the key is missing, skips
                    // the restore. Otherwise the stored JSON is parsed by Gson into a MusicData
                    // and posted to musicLiveData.
                    if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(json)) {
                        viewModel.musicLiveData.setValue((MusicData) GsonHolder.gson.fromJson(json, MusicData.class));
                    }
                    // The list is requested on every true value, and its reply is handled by
                    // TaggedCallback with tag 1.
                    ApiClient.getService().getWhiteNoiseList().enqueue(new TaggedCallback(viewModel, 1));
                    // When nothing is playing, the timer is cancelled and all three views are
                    // cleared, so the screen shows neither a running timer nor playback.
                    if (!WhiteNoiseViewModel.isPlaying()) {
                        Timer timer = activity.viewModel.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        ((WhiteNoiseBinding) activity.binding).tvTimer.setVisibility(View.INVISIBLE);
                        ((WhiteNoiseBinding) activity.binding).ivTiming.setSelected(false);
                        ((WhiteNoiseBinding) activity.binding).ivPlayOrPause.setSelected(false);
                    } else {
                        ((WhiteNoiseBinding) activity.binding).ivPlayOrPause.setSelected(true);
                    }
                }
                break;
        }
    }
}
