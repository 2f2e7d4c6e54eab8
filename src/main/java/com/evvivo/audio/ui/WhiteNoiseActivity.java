/*
 * Screen with play/pause, track selection and timer controls, a background image, a time-of-day
 * greeting and a welcome line with the user's nickname. initData gets WhiteNoiseViewModel,
 * observes its playback state, track list, current track, remaining time and sleep state, and
 * registers the view model's updateTask with its rcspController. onResume writes the current
 * connection state into sleepState, which the WhiteNoiseObserver numbered 1 receives. onResume
 * reads viewModel, so initData must have run before it.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import databinding.WhiteNoiseBinding;

import com.bumptech.glide.WindowHelper;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;

import app.manager.DeviceManagerHolder;
import app.manager.LoginStateHolder;

import androidx.viewbinding.ViewBindings;

import app.listeners.WhiteNoiseObserver;
import app.listeners.WhiteNoiseClickListener;

import app.dialogs.TimePickerDialog;
import app.dialogs.WhiteNoiseDialog;

import java.util.Calendar;
import java.util.TimeZone;

import app.dispatch.CallbackAdapter;

import app.callback2.ActivityHolder;

import app.util.EnumOrdinals;

import util.StringUtils;

import androidx.lifecycle.ViewModelProvider;

import finder.DeviceFindHolder;

public class WhiteNoiseActivity extends BaseActivity<WhiteNoiseBinding> {

    public WhiteNoiseViewModel viewModel;

    /**
     * Both dialogs are created once per activity instance and reused for every show.
     */
    public final WhiteNoiseDialog playerHelper = new WhiteNoiseDialog();
    public final TimePickerDialog timerHelper = new TimePickerDialog();

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on every resume, so sleepState holds the result of isDeviceConnected for
        // the device at the address stored in DeviceManagerHolder.instance, not a value cached
        // from before the screen was left.
        viewModel.sleepState.setValue(viewModel.rcspController.isDeviceConnected(StringUtils.getRemoteDevice(DeviceManagerHolder.instance.address)));
    }

    @Override
    public final ViewBinding createBinding() {
        // Lookup runs from cl_title_bar to tv_wnoise_name, and id names the first view missing.
        // cl_title_bar, tv_select_music, tv_timing and tv_title must exist but are not passed to
        // WhiteNoiseBinding.
        View view = getLayoutInflater().inflate(R.layout.activity_white_noise, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_play_or_pause;
                ImageView ivPlayOrPause = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_or_pause);
                if (ivPlayOrPause != null) {
                    id = R.id.iv_select_music;
                    ImageView ivSelectMusic = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_select_music);
                    if (ivSelectMusic != null) {
                        id = R.id.iv_timing;
                        ImageView ivTiming = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_timing);
                        if (ivTiming != null) {
                            id = R.id.iv_white_noise_bg;
                            ImageView ivWhiteNoiseBg = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_white_noise_bg);
                            if (ivWhiteNoiseBg != null) {
                                id = R.id.tv_select_music;
                                if (ViewBindings.findChildViewById(view, R.id.tv_select_music) != null) {
                                    id = R.id.tv_time_welcome;
                                    TextView tvTimeWelcome = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_welcome);
                                    if (tvTimeWelcome != null) {
                                        id = R.id.tv_timer;
                                        TextView tvTimer = (TextView) ViewBindings.findChildViewById(view, R.id.tv_timer);
                                        if (tvTimer != null) {
                                            id = R.id.tv_timing;
                                            if (ViewBindings.findChildViewById(view, R.id.tv_timing) != null) {
                                                id = R.id.tv_title;
                                                if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                    id = R.id.tv_welcome;
                                                    TextView tvWelcome = (TextView) ViewBindings.findChildViewById(view, R.id.tv_welcome);
                                                    if (tvWelcome != null) {
                                                        id = R.id.tv_wnoise_name;
                                                        TextView tvWnoiseName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wnoise_name);
                                                        if (tvWnoiseName != null) {
                                                            return new WhiteNoiseBinding((ConstraintLayout) view, ivBack, ivPlayOrPause,
                                                                    ivSelectMusic, ivTiming, ivWhiteNoiseBg, tvTimeWelcome, tvTimer, tvWelcome, tvWnoiseName);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(WhiteNoiseViewModel.class);

        // Each LiveData gets its own observer object carrying its own number, all tied to this
        // activity's lifecycle, so they stop when it is destroyed.
        viewModel.playbackState.observe(this, new DeviceFindHolder(this, 20));
        viewModel.musicList.observe(this, new ActivityHolder(this, 21));
        viewModel.musicLiveData.observe(this, new CallbackAdapter(this, 25));
        viewModel.remainingTime.observe(this, new WhiteNoiseObserver(this, 0));
        // The view model's updateTask is registered as an event callback on its rcspController,
        // alongside the LiveData observers.
        viewModel.rcspController.addBTRcspEventCallback(viewModel.updateTask);
        viewModel.sleepState.observe(this, new WhiteNoiseObserver(this, 1));
    }

    @Override
    public final void initListener() {
        // Four click targets, each with a WhiteNoiseClickListener numbered 0 to 3.
        binding.ivBack.setOnClickListener(new WhiteNoiseClickListener(this, 0));
        binding.ivSelectMusic.setOnClickListener(new WhiteNoiseClickListener(this, 1));
        binding.ivPlayOrPause.setOnClickListener(new WhiteNoiseClickListener(this, 2));
        binding.ivTiming.setOnClickListener(new WhiteNoiseClickListener(this, 3));
    }

    @Override
    public final void initView() {
        // The screen is drawn behind the status bar before any text is set.
        WindowHelper.drawBehindStatusBar(this.getWindow());
        final long now = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(now);
        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone.
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 1: morning, 2: afternoon, 3: evening
        final int level = hour >= 6 && hour < 12 ? 1 : hour >= 12 && hour < 18 ? 2 : 3;
        // The switch acts on what EnumOrdinals.ordinal returns, not on level itself; any value
        // other than 0, 1 or 2 leaves tvTimeWelcome unchanged.
        int time = EnumOrdinals.ordinal(level);

        switch (time) {
            case 0:
                binding.tvTimeWelcome.setText(R.string.good_morning);
                break;
                
            case 1:
                binding.tvTimeWelcome.setText(R.string.good_afternoon);
                break;

            case 2:
                binding.tvTimeWelcome.setText(R.string.good_evening);
                break;
        }

        var loginState = LoginStateHolder.state;
        // user is fetched before loggedIn is checked and is used only in the logged-in branch.
        var user = loginState.getUser();

        if (loginState.loggedIn) {
            binding.tvWelcome.setText(getString(R.string.welcome, user.getNickName()));
        } else {
            // When logged out, the welcome string is formatted with an empty name rather than a
            // placeholder.
            binding.tvWelcome.setText(getString(R.string.welcome, ""));
        }
    }
}
