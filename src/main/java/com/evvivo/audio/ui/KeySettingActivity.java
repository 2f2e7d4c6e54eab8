/*
 * Lets the user choose what the left and right earbuds do for three gestures: double click, triple
 * click and long press. initData connects the view model's settings LiveData and connection
 * LiveData to observers and registers an event callback on the controller. onResume then refreshes
 * the connection flag. Tapping a gesture row calls showOptionDialog, which reads the current
 * UiInfo, builds five fixed left/right rows and preselects the row matching the current pair
 * through getComboCode. viewModel is assigned only in initData, so onResume and showOptionDialog
 * depend on initData having run first.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.device.ButtonAction;
import app.device.EarSide;
import app.device.MediaCommand;

import androidx.viewbinding.ViewBinding;

import databinding.KeySettingBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.data.UiInfo;
import com.evvivo.audio.ui.base.BaseActivity;

import views.ViewUtils;

import app.listeners.KeySettingObserver;

import app.dialogs.WheelPickerDialog;
import com.jieli.bluetooth.tool.callback.CallbackRouter;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.CallbackAdapter;
import app.viewmodel.KeySettingViewModel;

import util.StringUtils;

import app.manager.DeviceManagerHolder;

import androidx.lifecycle.ViewModelProvider;

public class KeySettingActivity extends BaseActivity<KeySettingBinding> {
    /**
     * Obtained from ViewModelProvider in initData, so it survives configuration changes and keeps
     * keySettingsData across them.
     */
    public KeySettingViewModel viewModel;
    /**
     * A single picker is reused for all three gestures; showOptionDialog checks isAdded on it so
     * that a second tap cannot show it twice.
     */
    public final WheelPickerDialog optionDialog = new WheelPickerDialog();
    /**
     * Row index of the "none / none" entry, and also the fallback for any pair that has no row of
     * its own.
     */
    public static final int NO_ACTION = 0 ;

    @Override
    public final void onResume() {
        super.onResume();
        // The device is looked up again on every resume from the address held in
        // DeviceManagerHolder. A connection change made while this screen was in the background
        // therefore reaches the connectedLiveData observer when the user returns.
        viewModel.connectedLiveData.setValue(viewModel.rcspController.isDeviceConnected(StringUtils.getRemoteDevice(DeviceManagerHolder.instance.address)));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout because it is cast to one
        // for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_key_setting, null, false);
        // missingId is moved to each view's ID just before that view is looked up, so a failed
        // lookup leaves it naming the first missing view. cl_title_bar, tv_hint and tv_title are
        // only checked for presence and are not kept in the binding.
        int missingId = R.id.cl_title_bar;
        if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewUtils.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.ll_double_click;
                LinearLayout llDoubleClick = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_double_click);
                if (llDoubleClick != null) {
                    missingId = R.id.ll_long_press;
                    LinearLayout llLongPress = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_long_press);
                    if (llLongPress != null) {
                        missingId = R.id.ll_three_click;
                        LinearLayout llThreeClick = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_three_click);
                        if (llThreeClick != null) {
                            missingId = R.id.tv_hint;
                            if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_hint) != null) {
                                missingId = R.id.tv_left_double_click;
                                TextView tvLeftDoubleClick = (TextView) ViewUtils.findChildViewById(view, R.id.tv_left_double_click);
                                if (tvLeftDoubleClick != null) {
                                    missingId = R.id.tv_left_long_press;
                                    TextView tvLeftLongPress = (TextView) ViewUtils.findChildViewById(view, R.id.tv_left_long_press);
                                    if (tvLeftLongPress != null) {
                                        missingId = R.id.tv_left_three_click;
                                        TextView tvLeftThreeClick = (TextView) ViewUtils.findChildViewById(view, R.id.tv_left_three_click);
                                        if (tvLeftThreeClick != null) {
                                            missingId = R.id.tv_right_double_click;
                                            TextView tvRightDoubleClick = (TextView) ViewUtils.findChildViewById(view, R.id.tv_right_double_click);
                                            if (tvRightDoubleClick != null) {
                                                missingId = R.id.tv_right_long_press;
                                                TextView tvRightLongPress = (TextView) ViewUtils.findChildViewById(view, R.id.tv_right_long_press);
                                                if (tvRightLongPress != null) {
                                                    missingId = R.id.tv_right_three_click;
                                                    TextView tvRightThreeClick = (TextView) ViewUtils.findChildViewById(view, R.id.tv_right_three_click);
                                                    if (tvRightThreeClick != null) {
                                                        missingId = R.id.tv_title;
                                                        if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_title) != null) {
                                                            return new KeySettingBinding((ConstraintLayout) view, ivBack, llDoubleClick,
                                                                    llLongPress, llThreeClick, tvLeftDoubleClick, tvLeftLongPress,
                                                                    tvLeftThreeClick, tvRightDoubleClick, tvRightLongPress,
                                                                    tvRightThreeClick);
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
        // Reached only when a lookup returned null; missingId still holds that view's ID for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(KeySettingViewModel.class);
        // The view model may be reused from an earlier instance of this screen. The null check
        // keeps its existing LiveData and current UiInfo, and attaches the CallbackAdapter only
        // when the LiveData is first created.
        if (viewModel.keySettingsData == null) {
            viewModel.keySettingsData = new MutableLiveData();
            viewModel.keySettingModel.callback = new CallbackAdapter(viewModel);
        }
        // Kind 0 watches the key settings and kind 1 watches the connection flag. Both are tied to
        // this activity's lifecycle, so they stop receiving values once it is destroyed.
        viewModel.keySettingsData.observe(this, new KeySettingObserver(this, 0));
        viewModel.rcspController.addBTRcspEventCallback(viewModel.eventCallback);
        viewModel.connectedLiveData.observe(this, new KeySettingObserver(this, 1));
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each row passes its own gesture, so the dialog preselects and later sends the pair for
        // that gesture only.
        binding.llDoubleClick.setOnClickListener(v -> showOptionDialog(ButtonAction.DOUBLE_CLICK));
        binding.llThreeClick.setOnClickListener(v -> showOptionDialog(ButtonAction.TRIPLE_HIT));
        binding.llLongPress.setOnClickListener(v -> showOptionDialog(ButtonAction.LONG_PRESS));
    }

    @Override
    public final void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color));
    }

    public final void showOptionDialog(ButtonAction buttonAction) {
        // Nothing is shown while the picker is already up, while the screen is not resumed, or
        // after the activity is destroyed, so a dialog is never committed to a paused or finished
        // activity.
        if (optionDialog.isAdded() || !resumed || isDestroyed()) return;
        // Uses the same lazy setup as initData, so this method does not depend on the LiveData
        // already existing.
        if (viewModel.keySettingsData == null) {
            viewModel.keySettingsData = new MutableLiveData();
            viewModel.keySettingModel.callback = new CallbackAdapter(viewModel);
        }
        // The value stays null until the settings have been delivered once, and the dialog is not
        // offered before then.
        UiInfo uiInfo = (UiInfo) viewModel.keySettingsData.getValue();
        if(uiInfo == null) return;
        List<MediaCommand> functionList = uiInfo.getUiFunctionList();
        // Only the list's emptiness is checked here; the rows below are fixed and do not come from
        // this list.
        if(functionList == null || functionList.isEmpty()) return;
        int defaultPosition = NO_ACTION;
        // For example, left PREVIOUS_SONG with right NEXT_SONG gives 1, so the second row is
        // preselected. The reversed pair, left NEXT_SONG with right PREVIOUS_SONG, has no row and
        // gives 0. Any other action keeps the default of 0.
        if (buttonAction == ButtonAction.DOUBLE_CLICK) defaultPosition = getComboCode(uiInfo.getLeftTwoClickFunction(), uiInfo.getRightTwoClickFunction());
        else if (buttonAction == ButtonAction.TRIPLE_HIT) defaultPosition = getComboCode(uiInfo.getLeftThreeClickFunction(), uiInfo.getRightThreeClickFunction());
        else if (buttonAction == ButtonAction.LONG_PRESS) defaultPosition = getComboCode(uiInfo.getLeftLongClickFunction(), uiInfo.getRightLongClickFunction());
        optionDialog.cancelVisible = true;
        // Row order must stay in step with the codes from getComboCode: 0 none, 1 previous/next, 2
        // volume up/down, 3 play-pause on both, 4 voice assistant on both. Each row shows the left
        // name, eight spaces, then the right name.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(getFunctionNameRes(MediaCommand.NONE)) + "        "+ getString(getFunctionNameRes(MediaCommand.NONE)));
        strings.add(getString(getFunctionNameRes(MediaCommand.PREVIOUS_SONG)) + "        "+ getString(getFunctionNameRes(MediaCommand.NEXT_SONG)));
        strings.add(getString(getFunctionNameRes(MediaCommand.INCREASE_VOLUME)) + "        "+ getString(getFunctionNameRes(MediaCommand.DECREASE_VOLUME)));
        strings.add(getString(getFunctionNameRes(MediaCommand.PLAY_OR_PAUSE)) + "        "+ getString(getFunctionNameRes(MediaCommand.PLAY_OR_PAUSE)));
        strings.add(getString(getFunctionNameRes(MediaCommand.VOICE_ASSISTANT)) + "        "+ getString(getFunctionNameRes(MediaCommand.VOICE_ASSISTANT)));
        // Rebuilt on every open, so the labels follow the current string resources.
        optionDialog.items = strings;
        // The chosen row is sent as the LEFT/RIGHT pair of this action by the picker's confirm
        // handler (ActionClickListener kind 8), which reads this screen and the action from here.
        optionDialog.callback = new CallbackRouter(22, this, buttonAction);
        // This is an index into the rows above, so the wheel opens on the current pair's row.
        optionDialog.defaultPosition = defaultPosition;
        optionDialog.show(getSupportFragmentManager(), tag);
    }

    // Position of a left/right function pair in the option list
    public static int getComboCode(MediaCommand leftFunction, MediaCommand rightFunction) {
        // A missing function on either side counts as the "none" row.
        if(leftFunction == null || rightFunction == null ) return NO_ACTION;
        if(leftFunction == MediaCommand.NONE && rightFunction == MediaCommand.NONE) return NO_ACTION;
        if(leftFunction == MediaCommand.PREVIOUS_SONG && rightFunction == MediaCommand.NEXT_SONG) return 1;
        if(leftFunction == MediaCommand.INCREASE_VOLUME && rightFunction == MediaCommand.DECREASE_VOLUME) return 2;
        if(leftFunction == MediaCommand.PLAY_OR_PAUSE && rightFunction == MediaCommand.PLAY_OR_PAUSE) return 3;
        if(leftFunction == MediaCommand.VOICE_ASSISTANT && rightFunction == MediaCommand.VOICE_ASSISTANT) return 4;
        // Mixed or unlisted pairs also fall back to row 0, so the picker opens on "none" even
        // though the earbuds hold a setting. An example is play-pause on the left with NONE on the
        // right.
        return NO_ACTION;
    }

    /**
     * Maps a command to its display string, with null shown as "none".
     */
    public static int getFunctionNameRes(MediaCommand function) {
        if(function == null) return R.string.none;
        // A switch expression with no default must cover every MediaCommand constant to compile,
        // so adding a constant to the enum requires a case here.
        return switch (function) {
            case NONE -> R.string.none;
            case PREVIOUS_SONG -> R.string.previous_song;
            case NEXT_SONG -> R.string.next_song;
            case PLAY_OR_PAUSE -> R.string.play_or_pause;
            case HANG_UP -> R.string.hang_up;
            case ANSWER -> R.string.answer;
            case ANC_SWITCH -> R.string.anc_switch;
            case INCREASE_VOLUME -> R.string.increase_volume;
            case DECREASE_VOLUME -> R.string.decrease_volume;
            case VOICE_ASSISTANT -> R.string.voice_assistant;
            case CALLBACK -> R.string.callback;
            case WORK_MODE -> R.string.work_mode_switch;
        };
    }
}
