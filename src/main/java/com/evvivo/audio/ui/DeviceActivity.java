/*
 * Drives the screen for one connected audio device. createBinding inflates the layout and checks
 * for every required view before building a DeviceBinding. initData then attaches
 * DeviceStateListener observers to LiveData from DeviceViewModel and EqViewModel, so state the
 * view models hold reaches the screen. initListener routes clicks and seek-bar changes to numbered
 * DeviceClickListener and SeekBarListener instances. onResume asks for fresh connection status and
 * onPause turns ID3 notification off. setMusicAnimating keeps the playback animation and the
 * play/pause button's selected state in step through the musicAnimating flag, and getBatteryIcon
 * maps a charge value to one of five drawables.
 */
package com.evvivo.audio.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import common.ViewEffects;

import androidx.viewbinding.ViewBindings;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.DeviceBinding;

import app.dialogs.OptionPickerDialog;

import app.listeners.DeviceClickListener;
import app.listeners.DeviceStateListener;
import app.listeners.SeekBarListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.DispatchListener;
import app.viewmodel.EqViewModel;

/**
 * Views are read through the inherited binding field, which every method here casts to
 * DeviceBinding. createBinding either returns a DeviceBinding or throws, so those casts hold once
 * binding is set.
 */
public class DeviceActivity extends BaseActivity<DeviceBinding>
{
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in initData. onResume and onPause both call into it, so initData must have run
     * before either; a null here would throw NullPointerException.
     */
    public DeviceViewModel deviceViewModel;
    /**
     * Holds the EqViewModel from the same activity-scoped provider. Only its eq LiveData is
     * observed here, with listener tag 6.
     */
    public EqViewModel guideViewModel;
    /**
     * Created together with the activity and, being final, kept for the activity's whole life.
     */
    public final OptionPickerDialog controlHelper = new OptionPickerDialog();
    /**
     * Records whether the music animation is running. setMusicAnimating reads it to skip repeated
     * start or stop requests and updates it after each real change.
     */
    public boolean musicAnimating = false;
    /**
     * Starts at 0. It is public, so code holding this activity can read or change it directly.
     */
    public int eqModeIndex = 0;

    public DeviceActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Inflates activity_device without a parent and checks the required children in a fixed order,
     * stopping at the first one that is missing. Views that are only tested for presence, such as
     * cl_battery, sv_device or tv_one_key, are not kept. The rest are passed to the DeviceBinding
     * constructor by position, so this argument list must stay in step with that constructor's
     * parameters.
     */
    @Override
    public final ViewBinding createBinding() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_device, null, false);
        // Id of the view looked up last; named in the exception if that view is missing
        int id = R.id.cl_battery;
        // Each step sets id first and then looks up the view. If a lookup returns null, every
        // inner if is skipped and control falls through to the throw, which reports that id. For
        // example, if iv_back is absent, id still holds iv_back when the throw runs.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_battery) != null) {
            id = R.id.cl_device_h;
            if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_device_h) != null) {
                id = R.id.cl_device_image;
                if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_device_image) != null) {
                    id = R.id.cl_player;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_player) != null) {
                        id = R.id.cl_title;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_title) != null) {
                            // The inflated root itself becomes the binding's root. If the layout's
                            // top element is not a ConstraintLayout, this cast throws
                            // ClassCastException instead of reaching the NullPointerException
                            // below.
                            final ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate;
                            id = R.id.ib_voice_control;
                            final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.ib_voice_control);
                            if (imageButton != null) {
                                id = R.id.iv_back;
                                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                                if (imageView != null) {
                                    id = R.id.iv_battery_case;
                                    final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_battery_case);
                                    if (imageView2 != null) {
                                        id = R.id.iv_battery_left;
                                        final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_battery_left);
                                        if (imageView3 != null) {
                                            id = R.id.iv_battery_right;
                                            final ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_battery_right);
                                            if (imageView4 != null) {
                                                id = R.id.iv_device_image;
                                                final ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_device_image);
                                                if (imageView5 != null) {
                                                    id = R.id.iv_eq_arrow;
                                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_eq_arrow) != null) {
                                                        id = R.id.iv_logo;
                                                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo) != null) {
                                                            id = R.id.iv_more;
                                                            final ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_more);
                                                            if (imageView8 != null) {
                                                                id = R.id.iv_music_anim;
                                                                final ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_music_anim);
                                                                if (imageView9 != null) {
                                                                    id = R.id.iv_next;
                                                                    final ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_next);
                                                                    if (imageView10 != null) {
                                                                        id = R.id.iv_play_or_pause;
                                                                        final ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_play_or_pause);
                                                                        if (imageView11 != null) {
                                                                            id = R.id.iv_previous;
                                                                            final ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_previous);
                                                                            if (imageView12 != null) {
                                                                                id = R.id.ll_battery_case;
                                                                                final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_battery_case);
                                                                                if (linearLayout3 != null) {
                                                                                    id = R.id.ll_battery_left;
                                                                                    final LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_battery_left);
                                                                                    if (linearLayout4 != null) {
                                                                                        id = R.id.ll_battery_right;
                                                                                        final LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_battery_right);
                                                                                        if (linearLayout5 != null) {
                                                                                            id = R.id.ll_device_find;
                                                                                            final LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_device_find);
                                                                                            if (linearLayout6 != null) {
                                                                                                id = R.id.ll_eq_select;
                                                                                                final ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_eq_select);
                                                                                                if (constraintLayout5 != null) {
                                                                                                    id = R.id.ll_eq_setting;
                                                                                                    final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ll_eq_setting);
                                                                                                    if (relativeLayout != null) {
                                                                                                        id = R.id.ll_key_setting;
                                                                                                        final LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_key_setting);
                                                                                                        if (linearLayout7 != null) {
                                                                                                            id = R.id.ll_remote_camera_guide;
                                                                                                            final LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_remote_camera_guide);
                                                                                                            if (linearLayout8 != null) {
                                                                                                                id = R.id.ll_white_noise;
                                                                                                                final LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_white_noise);
                                                                                                                if (linearLayout9 != null) {
                                                                                                                    id = R.id.sb_progress;
                                                                                                                    final SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.sb_progress);
                                                                                                                    if (seekBar != null) {
                                                                                                                        id = R.id.sv_device;
                                                                                                                        if ((ScrollView) ViewBindings.findChildViewById(inflate, R.id.sv_device) != null) {
                                                                                                                            id = R.id.tv_battery_case;
                                                                                                                            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_battery_case);
                                                                                                                            if (textView != null) {
                                                                                                                                id = R.id.tv_battery_left;
                                                                                                                                final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_battery_left);
                                                                                                                                if (textView2 != null) {
                                                                                                                                    id = R.id.tv_battery_right;
                                                                                                                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_battery_right);
                                                                                                                                    if (textView3 != null) {
                                                                                                                                        id = R.id.tv_device_name;
                                                                                                                                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_device_name);
                                                                                                                                        if (textView4 != null) {
                                                                                                                                            id = R.id.tv_eq_effect;
                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_eq_effect) != null) {
                                                                                                                                                id = R.id.tv_eq_mode;
                                                                                                                                                final TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_eq_mode);
                                                                                                                                                if (textView6 != null) {
                                                                                                                                                    id = R.id.tv_eq_title;
                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_eq_title) != null) {
                                                                                                                                                        id = R.id.tv_music_name;
                                                                                                                                                        final TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_music_name);
                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                            id = R.id.tv_music_singer;
                                                                                                                                                            final TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_music_singer);
                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                id = R.id.tv_one_key;
                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_one_key) != null) {
                                                                                                                                                                    id = R.id.tv_voice_control_title;
                                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_voice_control_title) != null) {
                                                                                                                                                                        // Reached only when every lookup above returned
                                                                                                                                                                        // non-null, so none of these arguments is null.
                                                                                                                                                                        return new DeviceBinding(constraintLayout4, imageButton, imageView, imageView2, imageView3, imageView4, imageView5, imageView8, imageView9, imageView10, imageView11, imageView12, linearLayout3, linearLayout4, linearLayout5, linearLayout6, constraintLayout5, relativeLayout, linearLayout7, linearLayout8, linearLayout9, seekBar, textView, textView2, textView3, textView4, textView6, textView8, textView9);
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
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Nothing is prepared here. The views come ready from createBinding and are filled later by
     * the observers attached in initData.
     */
    @Override
    public final void initView() {}
    @Override
    public final void initData() {
        // A provider scoped to this activity returns the same ViewModel instances after a
        // configuration change, so the state they hold survives recreation.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        this.deviceViewModel = (DeviceViewModel) viewModelProvider.get(DeviceViewModel.class);
        // Connection state comes through getConnectLiveData, unlike the fields below, and is
        // observed with tag 0. Passing this activity as LifecycleOwner means LiveData delivers
        // only while the activity is at least started and removes the observer when the activity
        // is destroyed.
        this.deviceViewModel.getConnectLiveData().observe(this, new DeviceStateListener(this, 0));

        // Creates the name LiveData and, in the same step, installs a DispatchListener on
        // rcspHelper. Because the ViewModel outlives a recreated activity, a later pass finds the
        // field already set and only adds a new observer. The LiveData must exist before observe
        // is called below, or that call would throw.
        if (deviceViewModel.nameLiveData == null) {
            deviceViewModel.nameLiveData = new MutableLiveData<>();
            deviceViewModel.rcspHelper.nameListener = new DispatchListener(deviceViewModel, 3);
        }
        // Observer tags run from 0 to 6 in the order the sources are observed, one tag per source;
        // this one is 1, for the name.
        deviceViewModel.nameLiveData.observe(this, new DeviceStateListener(this, 1));

        // Battery, music info, mode and volume follow the same create-once pattern. Each LiveData
        // is paired with its own rcspHelper listener, built with a different number, and observed
        // with the next DeviceStateListener tag, 2 through 5.
        if (deviceViewModel.batteryLiveData == null) {
            deviceViewModel.batteryLiveData = new MutableLiveData<>();
            deviceViewModel.rcspHelper.batteryListener = new DispatchListener(deviceViewModel, 7);
        }
        deviceViewModel.batteryLiveData.observe(this, new DeviceStateListener(this, 2));

        if (deviceViewModel.musicInfoLiveData == null) {
            deviceViewModel.musicInfoLiveData = new MutableLiveData<>();
            deviceViewModel.rcspHelper.musicInfoListener = new DispatchListener(deviceViewModel, 8);
        }
        deviceViewModel.musicInfoLiveData.observe(this, new DeviceStateListener(this, 3));

        if (deviceViewModel.modeLiveData == null) {
            deviceViewModel.modeLiveData = new MutableLiveData<>();
            deviceViewModel.rcspHelper.modeListener = new DispatchListener(deviceViewModel, 6);
        }
        deviceViewModel.modeLiveData.observe(this, new DeviceStateListener(this, 4));

        if (deviceViewModel.volumeLiveData == null) {
            deviceViewModel.volumeLiveData = new MutableLiveData<>();
            deviceViewModel.rcspHelper.volumeListener = new DispatchListener(deviceViewModel, 2);
        }
        deviceViewModel.volumeLiveData.observe(this, new DeviceStateListener(this, 5));

        // The last source, observed with tag 6. EqViewModel comes from the same provider as
        // DeviceViewModel, so both share the activity's scope.
        this.guideViewModel = (EqViewModel) viewModelProvider.get(EqViewModel.class);
        this.guideViewModel.getEqLiveData().observe(this, new DeviceStateListener(this, 6));
    }

    /**
     * Runs on every return to the foreground, after super.onResume. The observers attached in
     * initData are active again by then, when the view model is asked to refresh connection
     * status.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.deviceViewModel.refreshConnectStatus();
    }

    /**
     * Wires every interactive view to a listener that receives this activity and a number. The
     * twelve click listeners use each number from 0 to 11 exactly once, so a new control would
     * need an unused number. The seek bar has its own SeekBarListener, numbered 0. binding must
     * already be set, because each line dereferences it.
     */
    @Override
    public final void initListener() {
        ((DeviceBinding) binding).backButton.setOnClickListener(new DeviceClickListener(this, 0));
        ((DeviceBinding) binding).moreButton.setOnClickListener(new DeviceClickListener(this, 5));
        ((DeviceBinding) binding).eqSettingLayout.setOnClickListener(new DeviceClickListener(this, 6));
        ((DeviceBinding) binding).deviceFindLayout.setOnClickListener(new DeviceClickListener(this, 7));
        ((DeviceBinding) binding).keySettingLayout.setOnClickListener(new DeviceClickListener(this, 8));
        ((DeviceBinding) binding).progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        ((DeviceBinding) binding).previousButton.setOnClickListener(new DeviceClickListener(this, 9));
        ((DeviceBinding) binding).nextButton.setOnClickListener(new DeviceClickListener(this, 10));
        ((DeviceBinding) binding).playOrPauseButton.setOnClickListener(new DeviceClickListener(this,11));
        ((DeviceBinding) binding).whiteNoiseLayout.setOnClickListener(new DeviceClickListener(this,1));
        ((DeviceBinding) binding).eqSelectLayout.setOnClickListener(new DeviceClickListener(this,2));
        ((DeviceBinding) binding).voiceControlButton.setOnClickListener(new DeviceClickListener(this,3));
        ((DeviceBinding) binding).remoteCameraGuideLayout.setOnClickListener(new DeviceClickListener(this,4));
    }

    /**
     * Turns ID3 notification off whenever the activity leaves the foreground. onResume here does
     * not turn it back on.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.deviceViewModel.setId3Notification(false);
    }

    // Battery icon selector based on charge level
    public static int getBatteryIcon(int battery) {
        // Zero gets its own empty icon, separate from the band that ends below 30.
        if (battery == 0) {
            return R.drawable.iv_battery_0;
        }
        // Bands are tested from low to high, so each test needs only an upper bound: 15 gives
        // iv_battery_1 and 45 gives iv_battery_2. Negative values are also below 30, so -5 gives
        // iv_battery_1.
        if (battery < 30) {
            return R.drawable.iv_battery_1;
        }
        if (battery < 60) {
            return R.drawable.iv_battery_2;
        }
        // Only exactly 100 gets the full icon
        if (battery < 100 || battery != 100) {
            // Any value other than 100 that reaches this test gets iv_battery_3. That covers 80
            // and 99, and also 120, since 120 != 100.
            return R.drawable.iv_battery_3;
        }
        return R.drawable.iv_battery_4;
    }

    /**
     * Changes the display only on a real transition. Starting while already animating, or stopping
     * while already stopped, does nothing. On each change the button's selected state and the flag
     * move together.
     */
    public final void setMusicAnimating(boolean animating) {
        if (animating) {
            if (!this.musicAnimating) {
                // Starts the animation on musicAnimView with 0.1f. The flag check above keeps
                // repeated calls from restarting it.
                ViewEffects.startAnimation(((DeviceBinding) this.binding).musicAnimView, 0.1f);
                ((DeviceBinding) this.binding).playOrPauseButton.setSelected(true);
                musicAnimating = true;
                return;
            }
        } else if (musicAnimating) {
            View view = ((DeviceBinding) binding).musicAnimView;
            // The view may have no animation attached, so cancel runs only when getAnimation is
            // non-null. The button and the flag are reset either way.
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            ((DeviceBinding) binding).playOrPauseButton.setSelected(false);
            musicAnimating = false;
        }
    }
}
