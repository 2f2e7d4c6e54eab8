/*
 * Runs the equalizer settings screen. It builds a view binding that checks every required view,
 * and it shows a ten-band gain editor with scene, preset and custom tabs. Setup runs in three
 * steps. initData gets EqViewModel and subscribes EqSettingsObserver instances to its live data,
 * initListener hands clicks to EqSettingsClickListener instances that each carry a mode number,
 * and initView fills the preset list and the custom slot names. Gain arrays given to showEqValues
 * become seek bar positions. saveCustomEq sends a curve to the device on a new thread, stores the
 * slot name in AppPreferences and saves it through the view model's repository. The shared
 * viewModel field is usable only after initData has assigned it, and onResume republishes the
 * connection state each time the screen returns.
 */
package com.evvivo.audio.ui;

import eq.EqInfo2;
import model.EqPresetDefaults;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import databinding.EqBandsBinding;
import databinding.ActivityEqSettingBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.manager.DeviceManagerHolder;

import app.viewutil.ViewFinder;

import repository.SendEqRunnable;
import repository.EqRepository;

import app.listeners.EmptySeekBarListener;
import app.listeners.EqSettingsObserver;
import app.listeners.EqSettingsClickListener;

import app.devicelist.ItemDiffCallback;
import app.devicelist.DeviceListAdapter;

import app.dialogs.EditTextDialog;

import java.util.Arrays;

import logging.Logger;

import app.viewmodel.EqViewModel;

import app.upload.AppPreferences;

import util.StringUtils;

import androidx.lifecycle.ViewModelProvider;

/**
 * Activity typed on ActivityEqSettingBinding through BaseActivity. Every method that touches views
 * casts the inherited binding field back to that type. Each observer and click listener is built
 * with this activity and an int mode, so they reach the screen through its public methods and
 * fields, such as selectTab, showEqValues, customSlot and viewModel.
 */
public class EqSettingsActivity extends BaseActivity<ActivityEqSettingBinding> {

    /**
     * Same value that selectTab treats as the scene tab. Tab 0 turns the scene title white, shows
     * its background marker and the scene scroll row, and hides the preset list and every custom
     * control.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Adapter for the horizontal preset list. initView attaches it to rvEqPreset, and initData
     * stores observer mode 2 in its items field. Because it is final and created with the
     * activity, one adapter instance serves this activity for its whole lifetime.
     */
    public final DeviceListAdapter presetAdapter = new DeviceListAdapter(new ItemDiffCallback(3), 2);
    /**
     * Final, so the same EditTextDialog object stays tied to this activity instance for as long as
     * the activity exists.
     */
    public final EditTextDialog eqStateHolder = new EditTextDialog();
    /**
     * One listener object is registered on all ten band seek bars in initListener. Any per-band
     * handling therefore depends on the SeekBar argument the platform passes to each callback.
     * Calls to setProgress from code, as in showEqValues, also reach this listener, with fromUser
     * set to false.
     */
    public final EmptySeekBarListener seekBarListener = new EmptySeekBarListener();
    /**
     * Assigned in initData and null before that. onResume and saveCustomEq dereference it
     * directly, so initData must have run before the screen resumes or a save starts; otherwise
     * they throw NullPointerException.
     */
    public EqViewModel viewModel;
    /**
     * Custom slot used by the next save. saveCustomEq maps 11, 12 and 13 to the preference keys
     * for custom names 1, 2 and 3. As an int field it starts at 0. With 0 or any other value
     * outside 11 to 13, no name is stored, but the curve is still sent and saved.
     */
    public int customSlot;

    // Maps seek bar progress [0, 100] to a gain in [-6, 6].
    public static float progressToGain(int progress) {
        // Worked values: progress 0 gives 0*0.01*12-6 = -6.0, 50 gives 6.0-6.0 = 0.0, 75 gives
        // 9.0-6.0 = 3.0, and 100 gives 6.0. The arithmetic runs in double before the cast to
        // float, and one progress step equals 0.12 of gain. It uses the same 12-wide span as
        // gainToProgressSix: progressToGain(75) = 3.0 and gainToProgressSix(3.0) = 75.
        return (float) (progress * 0.01 * 12.0 - 6.0);
    }

    // Maps a gain in [-10, 10] to seek bar progress [0, 100].
    public static int gainToProgressTen(float gain) {
        // Adds 10 so that -10 lands on 0, divides by the 20-wide span, and scales to 100.
        // Examples: -10 gives 0, 0 gives 50, 3 gives 13/20*100 = 65, and 2.5 gives 62.5, which the
        // int cast truncates to 62. Gains outside [-10, 10] give results outside [0, 100]; for
        // example 12 gives 110. A SeekBar clamps such values into its own range when setProgress
        // receives them.
        return (int) ((gain - -10.0F) / 20.0F * 100.0F);
    }

    // Maps a gain in [-6, 6] to seek bar progress [0, 100].
    public static int gainToProgressSix(float gain) {
        // Same scheme over a 12-wide span: -6 gives 0, 0 gives 50, 3 gives 9/12*100 = 75, and 1
        // gives 58.33, which the cast truncates toward zero to 58. A gain of -7 gives -8.33, which
        // truncates to -8 rather than -9.
        return (int) ((gain - -6.0F) / 12.0F * 100.0F);
    }

    /**
     * Enables or disables all ten band bars together and touches no other control. A disabled
     * SeekBar ignores touch input, but setProgress called from showEqValues still moves it, so the
     * bars can show device values while locked.
     */
    public final void setBandsEnabled(boolean enabled) {
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq1.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq2.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq3.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq4.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq5.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq6.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq7.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq8.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq9.setEnabled(enabled);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq10.setEnabled(enabled);
    }

    /**
     * Applies a custom curve. When the EQ live data holds no EqInfo2 yet, it returns at once and
     * nothing is sent, named or saved. Otherwise, in order: it starts a background send using the
     * current index, the fixed frequency table and the gains; it records name under the key chosen
     * by customSlot; and it saves frequencies and gains through the view model's repository. The
     * same gains array reference goes to both the runnable and saveEq.
     */
    public final void saveCustomEq(float[] gains, String name) {
        // getValue returns the last value set on the live data, or null before any EQ state has
        // been set. The cast assumes this live data only ever carries EqInfo2 objects.
        EqInfo2 eqInfo = (EqInfo2) viewModel.getEqLiveData().getValue();
        if (eqInfo != null) {
            EqViewModel model = viewModel;
            // Index taken from the current EqInfo2 and passed unchanged to SendEqRunnable together
            // with the new gains and the name.
            int index = eqInfo.index;
            // The view model's eqListener is the repository used for the null check just below and
            // for the final local save.
            EqRepository repository = model.eqListener;
            // The same frequency table is used for every save, whichever slot is chosen. Both the
            // background send and saveEq receive this one array.
            int[] freqs = EqPresetDefaults.FREQUENCIES;
            // Calling getClass() on a null reference throws NullPointerException. A view model
            // whose eqListener is null therefore fails here, before anything is sent or any name
            // is stored.
            repository.getClass();
            // The address is read from the shared DeviceManagerHolder instance when this method
            // runs; it does not come from the EqInfo2 value.
            String mac = DeviceManagerHolder.instance.address;
            // If the address fails the StringUtils check, nothing goes to the device, but the slot
            // name and the local save further down still happen.
            if (StringUtils.isValidAddress(mac)) {
                // A new thread per save keeps the send off the main thread. The thread is never
                // joined, so this method returns before the send finishes, and an exception inside
                // the runnable does not reach the caller.
                new Thread(new SendEqRunnable(mac, index, name, freqs, gains)).start();
            }

            // Example: customSlot 12 writes name under eq_custom_name_2. initView reads that key
            // for tvEqCustom2, with R.string.eq_custom_2 as the fallback. There is no default
            // branch, so other values write nothing.
            switch (this.customSlot) {
                case 11:
                    AppPreferences.getInstance().putString("eq_custom_name_1", name);
                    break;
                case 12:
                    AppPreferences.getInstance().putString("eq_custom_name_2", name);
                    break;
                case 13:
                    AppPreferences.getInstance().putString("eq_custom_name_3", name);
                    break;
            }
            // Saved once the name is stored: the saved row takes the slot's name from it.
            viewModel.eqListener.saveEq(freqs, gains);
        }
    }

    /**
     * Moves each band bar to match a gain array, using the ±10 mapping in gainToProgressTen;
     * gains[0] drives sbEq1 and gains[9] drives sbEq10. For example, gains[2] = -4 sets sbEq3 to
     * (−4+10)/20*100 = 30. The array needs at least ten entries. A shorter one throws
     * ArrayIndexOutOfBoundsException after the earlier bars have already moved. A null array is
     * logged as "null" and then throws NullPointerException at the first index.
     */
    public final void showEqValues(float[] gains) {
        // The whole input is logged before any bar moves, so the log records it even when a short
        // array later throws partway through.
        Logger.log(tag, "setEqView data =" + Arrays.toString(gains));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq1.setProgress(gainToProgressTen(gains[0]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq2.setProgress(gainToProgressTen(gains[1]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq3.setProgress(gainToProgressTen(gains[2]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq4.setProgress(gainToProgressTen(gains[3]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq5.setProgress(gainToProgressTen(gains[4]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq6.setProgress(gainToProgressTen(gains[5]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq7.setProgress(gainToProgressTen(gains[6]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq8.setProgress(gainToProgressTen(gains[7]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq9.setProgress(gainToProgressTen(gains[8]));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq10.setProgress(gainToProgressTen(gains[9]));
    }

    /**
     * On every return to the foreground, asks the RCSPController whether the device at the stored
     * address is connected. The boolean goes to presetLiveData, which initData observes with mode
     * 3. super.onResume() runs first, as the platform requires of this lifecycle callback.
     */
    @Override
    public final void onResume() {
        super.onResume();
        EqViewModel model = viewModel;
        // presetLiveData carries the connection flag here. It is a separate field from
        // presetsLiveData, which initData seeds from EqViewModel.getEqPresets().
        androidx.lifecycle.MutableLiveData connectedLive = model.presetLiveData;
        // The controller lives on the view model, so the connection query, the eqCallback
        // registration in initData and this flag all go through the same RCSPController reference.
        RCSPController controller = model.rcspController;
        // StringUtils.getRemoteDevice turns the stored address into the device object that the
        // controller query takes. LiveData setValue must run on the main thread, which holds for
        // lifecycle callbacks. Each setValue notifies active observers even when the value is
        // unchanged, so mode 3 sees a fresh value on every resume.
        connectedLive.setValue(controller.isDeviceConnected(StringUtils.getRemoteDevice(DeviceManagerHolder.instance.address)));
    }

    /**
     * Inflates activity_eq_setting and checks each required view before building the binding. i
     * holds the ID of the root-level view being looked up, and adjustId the ID of the view being
     * looked up inside the ic_eq_adjust include. Each is set just before its lookup, so the throw
     * that follows a null result names exactly that view. Views that are only checked, such as
     * cl_eq_custom, tv_title or iv_eq_edit, stay out of the binding. They must still exist, or
     * createBinding throws.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached, and its
        // XML layout parameters are not turned into parent-specific ones here.
        View view = getLayoutInflater().inflate(R.layout.activity_eq_setting, null, false);
        // Preset to the first ID checked, so a missing cl_eq_commuting skips every nested block
        // and is the ID reported by the final throw.
        int i = R.id.cl_eq_commuting;
        // Each result is null-checked before the next ID is tried. The checks run in a fixed
        // order, so when several views are missing only the first one in that order is reported.
        ConstraintLayout commutingLayout = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_commuting);
        // Labelled block: every root-level failure leaves it, including the break placed after the
        // band include succeeds, and reaches the final throw with i naming the missing view.
        lookup: {
            if (commutingLayout != null) {
                // cl_eq_custom and cl_eq_custom_container are checked for presence only; the three
                // slot containers that follow are kept for click handling and selectTab.
                i = R.id.cl_eq_custom;
                if ((ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_custom) != null) {
                    i = R.id.cl_eq_custom1;
                    ConstraintLayout customLayout1 = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_custom1);
                    if (customLayout1 != null) {
                        i = R.id.cl_eq_custom2;
                        ConstraintLayout customLayout2 = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_custom2);
                        if (customLayout2 != null) {
                            i = R.id.cl_eq_custom3;
                            ConstraintLayout customLayout3 = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_custom3);
                            if (customLayout3 != null) {
                                // Container of the custom slots, checked but not stored; a layout
                                // without it still fails here even though no code reads it.
                                i = R.id.cl_eq_custom_container;
                                if ((ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_custom_container) != null) {
                                    // The indoor, spatial and sport rows are kept, because
                                    // initListener gives each its own click mode.
                                    i = R.id.cl_eq_indoor;
                                    ConstraintLayout indoorLayout = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_indoor);
                                    if (indoorLayout != null) {
                                        i = R.id.cl_eq_spatial;
                                        ConstraintLayout spatialLayout = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_spatial);
                                        if (spatialLayout != null) {
                                            i = R.id.cl_eq_sport;
                                            ConstraintLayout sportLayout = (ConstraintLayout) ViewFinder.find(view, R.id.cl_eq_sport);
                                            if (sportLayout != null) {
                                                // The title bar is checked only. Its back icon and
                                                // title text are looked up separately further down.
                                                i = R.id.cl_title_bar;
                                                if ((ConstraintLayout) ViewFinder.find(view, R.id.cl_title_bar) != null) {
                                                    // The band controls sit in a separate include, so
                                                    // their checks search inside adjustView and track
                                                    // adjustId instead of i. Their error message is also
                                                    // resolved through adjustView's resources.
                                                    i = R.id.ic_eq_adjust;
                                                    View adjustView = ViewFinder.find(view, R.id.ic_eq_adjust);
                                                    if (adjustView != null) {
                                                        // Row containers are checked in the order 1, 10, 2
                                                        // to 9. For example, if ll_eq_2 and ll_eq_5 were
                                                        // both absent, ll_eq_2 would be the one reported.
                                                        int adjustId = R.id.ll_eq_1;
                                                        if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_1) != null) {
                                                            adjustId = R.id.ll_eq_10;
                                                            if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_10) != null) {
                                                                adjustId = R.id.ll_eq_2;
                                                                if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_2) != null) {
                                                                    adjustId = R.id.ll_eq_3;
                                                                    if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_3) != null) {
                                                                        adjustId = R.id.ll_eq_4;
                                                                        if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_4) != null) {
                                                                            adjustId = R.id.ll_eq_5;
                                                                            if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_5) != null) {
                                                                                adjustId = R.id.ll_eq_6;
                                                                                if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_6) != null) {
                                                                                    adjustId = R.id.ll_eq_7;
                                                                                    if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_7) != null) {
                                                                                        adjustId = R.id.ll_eq_8;
                                                                                        if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_8) != null) {
                                                                                            adjustId = R.id.ll_eq_9;
                                                                                            if ((LinearLayout) ViewFinder.find(adjustView, R.id.ll_eq_9) != null) {
                                                                                                // The seek bars follow the same order, 1, 10, 2 to
                                                                                                // 9. Unlike the rows and labels, they are kept for
                                                                                                // the band binding.
                                                                                                adjustId = R.id.sb_eq_1;
                                                                                                SeekBar seekBar1 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_1);
                                                                                                // If sb_eq_1 is absent, adjustId still holds
                                                                                                // R.id.sb_eq_1 when the band throw runs, so the
                                                                                                // message names that bar.
                                                                                                if (seekBar1 != null) {
                                                                                                    adjustId = R.id.sb_eq_10;
                                                                                                    SeekBar seekBar10 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_10);
                                                                                                    if (seekBar10 != null) {
                                                                                                        adjustId = R.id.sb_eq_2;
                                                                                                        SeekBar seekBar2 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_2);
                                                                                                        if (seekBar2 != null) {
                                                                                                            adjustId = R.id.sb_eq_3;
                                                                                                            SeekBar seekBar3 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_3);
                                                                                                            if (seekBar3 != null) {
                                                                                                                adjustId = R.id.sb_eq_4;
                                                                                                                SeekBar seekBar4 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_4);
                                                                                                                if (seekBar4 != null) {
                                                                                                                    adjustId = R.id.sb_eq_5;
                                                                                                                    SeekBar seekBar5 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_5);
                                                                                                                    if (seekBar5 != null) {
                                                                                                                        adjustId = R.id.sb_eq_6;
                                                                                                                        SeekBar seekBar6 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_6);
                                                                                                                        if (seekBar6 != null) {
                                                                                                                            adjustId = R.id.sb_eq_7;
                                                                                                                            SeekBar seekBar7 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_7);
                                                                                                                            if (seekBar7 != null) {
                                                                                                                                adjustId = R.id.sb_eq_8;
                                                                                                                                SeekBar seekBar8 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_8);
                                                                                                                                if (seekBar8 != null) {
                                                                                                                                    adjustId = R.id.sb_eq_9;
                                                                                                                                    SeekBar seekBar9 = (SeekBar) ViewFinder.find(adjustView, R.id.sb_eq_9);
                                                                                                                                    if (seekBar9 != null) {
                                                                                                                                        // The scale labels and the ten band captions are
                                                                                                                                        // only checked for presence; none of them is passed
                                                                                                                                        // to EqBandsBinding.
                                                                                                                                        adjustId = R.id.tv_db_high;
                                                                                                                                        if ((TextView) ViewFinder.find(adjustView, R.id.tv_db_high) != null) {
                                                                                                                                            adjustId = R.id.tv_db_minus_ten;
                                                                                                                                            if ((TextView) ViewFinder.find(adjustView, R.id.tv_db_minus_ten) != null) {
                                                                                                                                                adjustId = R.id.tv_db_zero;
                                                                                                                                                if ((TextView) ViewFinder.find(adjustView, R.id.tv_db_zero) != null) {
                                                                                                                                                    adjustId = R.id.tv_eq_1;
                                                                                                                                                    if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_1) != null) {
                                                                                                                                                        adjustId = R.id.tv_eq_10;
                                                                                                                                                        if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_10) != null) {
                                                                                                                                                            adjustId = R.id.tv_eq_2;
                                                                                                                                                            if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_2) != null) {
                                                                                                                                                                adjustId = R.id.tv_eq_3;
                                                                                                                                                                if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_3) != null) {
                                                                                                                                                                    adjustId = R.id.tv_eq_4;
                                                                                                                                                                    if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_4) != null) {
                                                                                                                                                                        adjustId = R.id.tv_eq_5;
                                                                                                                                                                        if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_5) != null) {
                                                                                                                                                                            adjustId = R.id.tv_eq_6;
                                                                                                                                                                            if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_6) != null) {
                                                                                                                                                                                adjustId = R.id.tv_eq_7;
                                                                                                                                                                                if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_7) != null) {
                                                                                                                                                                                    adjustId = R.id.tv_eq_8;
                                                                                                                                                                                    if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_8) != null) {
                                                                                                                                                                                        adjustId = R.id.tv_eq_9;
                                                                                                                                                                                        if ((TextView) ViewFinder.find(adjustView, R.id.tv_eq_9) != null) {
                                                                                                                                                                                            // Built only after every band view has been found.
                                                                                                                                                                                            // The bars go in the order 1, 10, 2 to 9, the same
                                                                                                                                                                                            // as the lookups. All ten arguments share the
                                                                                                                                                                                            // SeekBar type, so a swap would still compile; any
                                                                                                                                                                                            // change must follow EqBandsBinding's parameter
                                                                                                                                                                                            // order to keep sbEq1 to sbEq10 on the right bars.
                                                                                                                                                                                            EqBandsBinding adjustBinding = new EqBandsBinding((ConstraintLayout) adjustView, seekBar1, seekBar10, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7, seekBar8, seekBar9);
                                                                                                                                                                                            // Back to the root scope. From here on, a missing
                                                                                                                                                                                            // view sets i and falls out to the break and the
                                                                                                                                                                                            // final throw.
                                                                                                                                                                                            i = R.id.iv_back;
                                                                                                                                                                                            // Kept as ivBack, which initListener wires to click
                                                                                                                                                                                            // mode 7.
                                                                                                                                                                                            ImageView backView = (ImageView) ViewFinder.find(view, R.id.iv_back);
                                                                                                                                                                                            if (backView != null) {
                                                                                                                                                                                                // The delete and edit icons and ll_eq_switch are
                                                                                                                                                                                                // checked but not stored, so nothing here can reach
                                                                                                                                                                                                // them through the binding.
                                                                                                                                                                                                i = R.id.iv_eq_delete;
                                                                                                                                                                                                if ((ImageView) ViewFinder.find(view, R.id.iv_eq_delete) != null) {
                                                                                                                                                                                                    i = R.id.iv_eq_edit;
                                                                                                                                                                                                    if ((ImageView) ViewFinder.find(view, R.id.iv_eq_edit) != null) {
                                                                                                                                                                                                        i = R.id.ll_eq_switch;
                                                                                                                                                                                                        if ((LinearLayout) ViewFinder.find(view, R.id.ll_eq_switch) != null) {
                                                                                                                                                                                                            // Kept as rvEqPreset. initView gives it a horizontal
                                                                                                                                                                                                            // layout manager and presetAdapter, and selectTab
                                                                                                                                                                                                            // shows it only for tab 1.
                                                                                                                                                                                                            i = R.id.rv_eq_preset;
                                                                                                                                                                                                            RecyclerView presetList = (RecyclerView) ViewFinder.find(view, R.id.rv_eq_preset);
                                                                                                                                                                                                            if (presetList != null) {
                                                                                                                                                                                                                // sv_eq is checked only; sv_eq_scene is kept as
                                                                                                                                                                                                                // svEqScene, the row selectTab shows for tab 0.
                                                                                                                                                                                                                i = R.id.sv_eq;
                                                                                                                                                                                                                if ((HorizontalScrollView) ViewFinder.find(view, R.id.sv_eq) != null) {
                                                                                                                                                                                                                    i = R.id.sv_eq_scene;
                                                                                                                                                                                                                    HorizontalScrollView sceneScroll = (HorizontalScrollView) ViewFinder.find(view, R.id.sv_eq_scene);
                                                                                                                                                                                                                    if (sceneScroll != null) {
                                                                                                                                                                                                                        // tv_eq and tv_eq_commuting are checked only; the
                                                                                                                                                                                                                        // commuting row is clickable through its container,
                                                                                                                                                                                                                        // not its label.
                                                                                                                                                                                                                        i = R.id.tv_eq;
                                                                                                                                                                                                                        if ((TextView) ViewFinder.find(view, R.id.tv_eq) != null) {
                                                                                                                                                                                                                            i = R.id.tv_eq_commuting;
                                                                                                                                                                                                                            if ((TextView) ViewFinder.find(view, R.id.tv_eq_commuting) != null) {
                                                                                                                                                                                                                                // The custom tab title and the three slot name
                                                                                                                                                                                                                                // labels are kept; initView fills the slot labels
                                                                                                                                                                                                                                // from stored names.
                                                                                                                                                                                                                                i = R.id.tv_eq_custom;
                                                                                                                                                                                                                                TextView customText = (TextView) ViewFinder.find(view, R.id.tv_eq_custom);
                                                                                                                                                                                                                                if (customText != null) {
                                                                                                                                                                                                                                    i = R.id.tv_eq_custom1;
                                                                                                                                                                                                                                    TextView customText1 = (TextView) ViewFinder.find(view, R.id.tv_eq_custom1);
                                                                                                                                                                                                                                    if (customText1 != null) {
                                                                                                                                                                                                                                        i = R.id.tv_eq_custom2;
                                                                                                                                                                                                                                        TextView customText2 = (TextView) ViewFinder.find(view, R.id.tv_eq_custom2);
                                                                                                                                                                                                                                        if (customText2 != null) {
                                                                                                                                                                                                                                            i = R.id.tv_eq_custom3;
                                                                                                                                                                                                                                            TextView customText3 = (TextView) ViewFinder.find(view, R.id.tv_eq_custom3);
                                                                                                                                                                                                                                            if (customText3 != null) {
                                                                                                                                                                                                                                                // tv_eq_indoor is checked only, like the spatial and
                                                                                                                                                                                                                                                // sport labels below; their rows take clicks through
                                                                                                                                                                                                                                                // the containers.
                                                                                                                                                                                                                                                i = R.id.tv_eq_indoor;
                                                                                                                                                                                                                                                if ((TextView) ViewFinder.find(view, R.id.tv_eq_indoor) != null) {
                                                                                                                                                                                                                                                    // The preset tab title, the reset and save buttons
                                                                                                                                                                                                                                                    // and the scene tab title are kept; each gets a
                                                                                                                                                                                                                                                    // click listener, and selectTab recolours or hides
                                                                                                                                                                                                                                                    // them.
                                                                                                                                                                                                                                                    i = R.id.tv_eq_preset;
                                                                                                                                                                                                                                                    TextView presetText = (TextView) ViewFinder.find(view, R.id.tv_eq_preset);
                                                                                                                                                                                                                                                    if (presetText != null) {
                                                                                                                                                                                                                                                        i = R.id.tv_eq_reset;
                                                                                                                                                                                                                                                        TextView resetText = (TextView) ViewFinder.find(view, R.id.tv_eq_reset);
                                                                                                                                                                                                                                                        if (resetText != null) {
                                                                                                                                                                                                                                                            i = R.id.tv_eq_save;
                                                                                                                                                                                                                                                            TextView saveText = (TextView) ViewFinder.find(view, R.id.tv_eq_save);
                                                                                                                                                                                                                                                            if (saveText != null) {
                                                                                                                                                                                                                                                                i = R.id.tv_eq_scene;
                                                                                                                                                                                                                                                                TextView sceneText = (TextView) ViewFinder.find(view, R.id.tv_eq_scene);
                                                                                                                                                                                                                                                                if (sceneText != null) {
                                                                                                                                                                                                                                                                    // The spatial, sport and title texts complete the
                                                                                                                                                                                                                                                                    // presence checks and are not stored.
                                                                                                                                                                                                                                                                    i = R.id.tv_eq_spatial;
                                                                                                                                                                                                                                                                    if ((TextView) ViewFinder.find(view, R.id.tv_eq_spatial) != null) {
                                                                                                                                                                                                                                                                        i = R.id.tv_eq_sport;
                                                                                                                                                                                                                                                                        if ((TextView) ViewFinder.find(view, R.id.tv_eq_sport) != null) {
                                                                                                                                                                                                                                                                            i = R.id.tv_title;
                                                                                                                                                                                                                                                                            if ((TextView) ViewFinder.find(view, R.id.tv_title) != null) {
                                                                                                                                                                                                                                                                                // The last four lookups are plain View references: a
                                                                                                                                                                                                                                                                                // divider, then the three tab background markers
                                                                                                                                                                                                                                                                                // that selectTab shows and hides.
                                                                                                                                                                                                                                                                                i = R.id.vertical_line;
                                                                                                                                                                                                                                                                                View verticalLine = ViewFinder.find(view, R.id.vertical_line);
                                                                                                                                                                                                                                                                                if (verticalLine != null) {
                                                                                                                                                                                                                                                                                    i = R.id.view_eq_custom_bg;
                                                                                                                                                                                                                                                                                    View customBgView = ViewFinder.find(view, R.id.view_eq_custom_bg);
                                                                                                                                                                                                                                                                                    if (customBgView != null) {
                                                                                                                                                                                                                                                                                        i = R.id.view_eq_preset_bg;
                                                                                                                                                                                                                                                                                        View presetBgView = ViewFinder.find(view, R.id.view_eq_preset_bg);
                                                                                                                                                                                                                                                                                        if (presetBgView != null) {
                                                                                                                                                                                                                                                                                            i = R.id.view_eq_scene_bg;
                                                                                                                                                                                                                                                                                            View sceneBgView = ViewFinder.find(view, R.id.view_eq_scene_bg);
                                                                                                                                                                                                                                                                                            if (sceneBgView != null) {
                                                                                                                                                                                                                                                                                                // Reached only when every check above has passed.
                                                                                                                                                                                                                                                                                                // The argument order must match
                                                                                                                                                                                                                                                                                                // ActivityEqSettingBinding's constructor; many
                                                                                                                                                                                                                                                                                                // parameters share a type, so a swap would still
                                                                                                                                                                                                                                                                                                // compile. The root is cast to ConstraintLayout,
                                                                                                                                                                                                                                                                                                // which requires the layout's root element to be
                                                                                                                                                                                                                                                                                                // one.
                                                                                                                                                                                                                                                                                                return new ActivityEqSettingBinding((ConstraintLayout) view, commutingLayout, customLayout1, customLayout2, customLayout3, indoorLayout, spatialLayout, sportLayout, adjustBinding, backView, presetList, sceneScroll, customText, customText1, customText2, customText3, presetText, resetText, saveText, sceneText, verticalLine, customBgView, presetBgView, sceneBgView);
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
                                                                                                                                                                                            // A view of the root layout is missing: report it against the root.
                                                                                                                                                                                            break lookup;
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
                                                        // Band-include failure. adjustId names the missing
                                                        // view, for example sb_eq_4 when that bar is absent,
                                                        // and getResourceName supplies its full resource
                                                        // name for the message. Only the band checks lead
                                                        // here.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(adjustView.getResources().getResourceName(adjustId)));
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
        // Root-level failure, reached either by falling out of a failed check or through break
        // lookup. i still holds the ID set just before the failed lookup, for example
        // R.id.cl_eq_commuting when the very first check fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Links the activity to its view model. It subscribes EqSettingsObserver instances with modes
     * 0, 1 and 3 to three live data fields, stores mode 2 in the adapter, and adds the view
     * model's eqCallback to its RCSPController. LiveData delivers to an observer only while this
     * activity is at least started, so values already present arrive once the screen becomes
     * active.
     */
    @Override
    public final void initData() {
        // The view model is obtained through ViewModelProvider. Its live data is created lazily and
        // seeded once with the default presets, so a later call keeps any existing list.
        EqViewModel model = (EqViewModel) new ViewModelProvider(this).get(EqViewModel.class);
        // Stored before any observer is created. The observers receive this activity, and the
        // other methods read the view model through this field.
        viewModel = model;
        if (model.presetsLiveData == null) {
            model.presetsLiveData = new androidx.lifecycle.MutableLiveData();
            model.presetsLiveData.setValue(EqViewModel.getEqPresets());
        }
        // Mode 0 follows presetsLiveData, which was seeded above if it was still null.
        model.presetsLiveData.observe(this, new EqSettingsObserver(this, 0));
        // Mode 1 follows the EQ state; saveCustomEq reads the current value of this same live data
        // to get the index it sends.
        viewModel.getEqLiveData().observe(this, new EqSettingsObserver(this, 1));
        // Observer mode 2 is not attached to any live data; it is stored in the adapter's items
        // field instead.
        EqSettingsObserver observer = new EqSettingsObserver(this, 2);
        presetAdapter.items = observer;
        EqViewModel model1 = viewModel;
        // eqCallback belongs to the view model and is added to the controller's event callbacks,
        // so events from the controller reach the view model from this point on.
        model1.rcspController.addBTRcspEventCallback(model1.eqCallback);
        // Mode 3 follows presetLiveData, the connection flag that onResume sets on every resume.
        model1.presetLiveData.observe(this, new EqSettingsObserver(this, 3));
    }

    /**
     * Each EqSettingsClickListener gets this activity and a distinct mode, and the values 0 to 12
     * are each used once. The back icon gets 7. The scene, preset and custom tab titles get 11, 12
     * and 0. The three custom slot rows get 1 to 3. The indoor, sport, commuting and spatial rows
     * get 4, 5, 6 and 8. Reset gets 9 and save gets 10. All ten band bars share seekBarListener,
     * so the order of registration makes no difference.
     */
    @Override
    public final void initListener() {
        ((ActivityEqSettingBinding) binding).ivBack.setOnClickListener(new EqSettingsClickListener(this, 7));
        ((ActivityEqSettingBinding) binding).tvEqScene.setOnClickListener(new EqSettingsClickListener(this, 11));
        ((ActivityEqSettingBinding) binding).tvEqPreset.setOnClickListener(new EqSettingsClickListener(this, 12));
        ((ActivityEqSettingBinding) binding).tvEqCustom.setOnClickListener(new EqSettingsClickListener(this, 0));
        ((ActivityEqSettingBinding) binding).clEqCustom1.setOnClickListener(new EqSettingsClickListener(this, 1));
        ((ActivityEqSettingBinding) binding).clEqCustom2.setOnClickListener(new EqSettingsClickListener(this, 2));
        ((ActivityEqSettingBinding) binding).clEqCustom3.setOnClickListener(new EqSettingsClickListener(this, 3));
        ((ActivityEqSettingBinding) binding).clEqIndoor.setOnClickListener(new EqSettingsClickListener(this, 4));
        ((ActivityEqSettingBinding) binding).clEqSport.setOnClickListener(new EqSettingsClickListener(this, 5));
        ((ActivityEqSettingBinding) binding).clEqCommuting.setOnClickListener(new EqSettingsClickListener(this, 6));
        ((ActivityEqSettingBinding) binding).clEqSpatial.setOnClickListener(new EqSettingsClickListener(this, 8));
        ((ActivityEqSettingBinding) binding).tvEqReset.setOnClickListener(new EqSettingsClickListener(this, 9));
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq1.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq2.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq3.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq4.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq5.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq6.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq8.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq7.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq9.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).icEqAdjust.sbEq10.setOnSeekBarChangeListener(this.seekBarListener);
        ((ActivityEqSettingBinding) binding).tvEqSave.setOnClickListener(new EqSettingsClickListener(this, 10));
    }

    /**
     * Sets up views that do not depend on device data. The preset list gets a horizontal,
     * non-reversed layout and presetAdapter, and its item animator is cleared so that updates
     * redraw in place without change animations. The three custom slot labels get their stored
     * names.
     */
    @Override
    public final void initView() {
        // The status bar takes the bg_color resource, resolved through the activity's getColor.
        getWindow().setStatusBarColor(getColor(R.color.bg_color));
        ((ActivityEqSettingBinding) binding).rvEqPreset.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityEqSettingBinding) binding).rvEqPreset.setAdapter(presetAdapter);
        ((ActivityEqSettingBinding) binding).rvEqPreset.setItemAnimator(null);

        // Slot 1 shows the name saveCustomEq stored under eq_custom_name_1 when customSlot was 11.
        // If nothing has been stored under that key, it shows the eq_custom_1 string resource.
        TextView customName1 = ((ActivityEqSettingBinding) binding).tvEqCustom1;
        AppPreferences prefs = AppPreferences.getInstance();
        String defaultName1 = getString(R.string.eq_custom_1);
        customName1.setText(prefs.preferences.getString("eq_custom_name_1", defaultName1));

        // Slot 2 reads eq_custom_name_2, written when customSlot is 12, with eq_custom_2 as the
        // fallback.
        TextView customName2 = ((ActivityEqSettingBinding) binding).tvEqCustom2;
        AppPreferences prefs1 = AppPreferences.getInstance();
        String defaultName2 = getString(R.string.eq_custom_2);
        customName2.setText(prefs1.preferences.getString("eq_custom_name_2", defaultName2));

        // Slot 3 reads eq_custom_name_3, written when customSlot is 13, with eq_custom_3 as the
        // fallback.
        TextView customName3 = ((ActivityEqSettingBinding) binding).tvEqCustom3;
        AppPreferences prefs3 = AppPreferences.getInstance();
        String defaultName3 = getString(R.string.eq_custom_3);
        customName3.setText(prefs3.preferences.getString("eq_custom_name_3", defaultName3));
    }

    /**
     * Switches the screen between three tabs: 0 scene, 1 preset and 2 custom. The active title
     * gets the colour int -1, which is 0xFFFFFFFF, or Color.WHITE, and the others get line_color.
     * The markers and the preset list use INVISIBLE and keep their space, while the custom rows,
     * scene row, save and reset use GONE and collapse. Example: tab 1 shows the list and its
     * marker and hides the scene row and every custom control. A value such as 3 greys all three
     * titles and hides every pane.
     */
    public final void selectTab(int tab) {
        ((ActivityEqSettingBinding) binding).tvEqScene.setTextColor(tab == 0 ? -1 : getColor(R.color.line_color));
        ((ActivityEqSettingBinding) binding).tvEqPreset.setTextColor(tab == 1 ? -1 : getColor(R.color.line_color));
        ((ActivityEqSettingBinding) binding).tvEqCustom.setTextColor(tab == 2 ? -1 : getColor(R.color.line_color));
        ((ActivityEqSettingBinding) binding).viewEqSceneBg.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        ((ActivityEqSettingBinding) binding).viewEqPresetBg.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        ((ActivityEqSettingBinding) binding).viewEqCustomBg.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        ((ActivityEqSettingBinding) binding).rvEqPreset.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        ((ActivityEqSettingBinding) binding).clEqCustom1.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        ((ActivityEqSettingBinding) binding).clEqCustom2.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        ((ActivityEqSettingBinding) binding).clEqCustom3.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        ((ActivityEqSettingBinding) binding).svEqScene.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        ((ActivityEqSettingBinding) binding).tvEqSave.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        ((ActivityEqSettingBinding) binding).tvEqReset.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
    }
}
