/*
 * Observes EQ data for the equalizer settings screen in three roles chosen by type. Type 0 takes
 * the preset list and hands its first six entries to the preset adapter. Type 1 takes a single
 * EqInfo2 and uses its index to pick the tab, whether the band sliders can be moved, and which
 * preset button is highlighted. For the custom slots, it also sets the label and the ten slider
 * positions. Any other type takes a Boolean: false closes the screen, and true asks the RCSP
 * controller for the device's current EQ, whose result goes to RcspEqCallback.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import databinding.ActivityEqSettingBinding;
import com.evvivo.audio.ui.EqSettingsActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import eq.EqInfo2;
import logging.Logger;
import callbacks.RcspEqCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EqSettingsObserver implements Observer {
    /**
     * Role selector that decides what onChanged casts its value to, so each observer must be
     * registered on data of the matching type.
     */
    public final int type;
    public final EqSettingsActivity activity;

    public EqSettingsObserver(EqSettingsActivity eqSettingsActivity, int i) {
        this.type = i;
        this.activity = eqSettingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        boolean z = false;
        switch (this.type) {
            case 0:
                List<EqInfo2> list = (List) obj;
                int i = EqSettingsActivity.DEFAULT_TAB;
                // subList throws IndexOutOfBoundsException when the list holds fewer than six
                // entries. The copy into a new ArrayList hands the adapter its own list rather
                // than a view backed by the observed one.
                List<EqInfo2> subList = list.subList(0, 6);
                this.activity.presetAdapter.submitList(new ArrayList(subList));
                return;
            case 1:
                EqInfo2 eqInfo = (EqInfo2) obj;
                // Index ranges decide the layout. Indices below 6 and from 7 to 10 lock the
                // sliders, while 6 and anything above 10 unlock them. For example, 8 selects tab 0
                // and highlights only the commuting button.
                int i3 = eqInfo.index;
                // All seven selectable buttons are cleared first so only the matching one stays
                // highlighted afterwards.
                ((ActivityEqSettingBinding) this.activity.binding).clEqCustom1.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqCustom2.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqCustom3.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqIndoor.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqSport.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqCommuting.setSelected(false);
                ((ActivityEqSettingBinding) this.activity.binding).clEqSpatial.setSelected(false);
                // Indices below 6 select tab 1 and only show the gains, so none of the seven
                // buttons stays selected.
                if (i3 < 6) {
                    this.activity.selectTab(1);
                    this.activity.setBandsEnabled(false);
                    this.activity.showEqValues(eqInfo.gains);
                    return;
                } else if (i3 > 6 && i3 <= 10) {
                    this.activity.selectTab(0);
                    this.activity.setBandsEnabled(false);
                    ((ActivityEqSettingBinding) this.activity.binding).clEqSport.setSelected(i3 == 7);
                    ((ActivityEqSettingBinding) this.activity.binding).clEqCommuting.setSelected(i3 == 8);
                    ((ActivityEqSettingBinding) this.activity.binding).clEqIndoor.setSelected(i3 == 9);
                    ActivityEqSettingBinding activityEqSettingBinding = (ActivityEqSettingBinding) this.activity.binding;
                    if (i3 == 10) {
                        z = true;
                    }
                    activityEqSettingBinding.clEqSpatial.setSelected(z);
                    this.activity.showEqValues(eqInfo.gains);
                    return;
                } else {
                    // This branch also catches index 6 and anything above 13. Those unlock the
                    // sliders and set them from the gains without selecting a custom button or
                    // changing customSlot.
                    this.activity.selectTab(2);
                    this.activity.setBandsEnabled(true);
                    if (i3 == 11) {
                        ((ActivityEqSettingBinding) this.activity.binding).clEqCustom1.setSelected(true);
                        // The custom name wins when it is not empty; otherwise the slot falls back
                        // to its default name.
                        if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(eqInfo.customName)) {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom1.setText(eqInfo.customName);
                        } else {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom1.setText(eqInfo.defaultName);
                        }
                        // Records on the activity which custom slot, 11 to 13, is the highlighted
                        // one.
                        this.activity.customSlot = 11;
                    }
                    if (i3 == 12) {
                        ((ActivityEqSettingBinding) this.activity.binding).clEqCustom2.setSelected(true);
                        if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(eqInfo.customName)) {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom2.setText(eqInfo.customName);
                        } else {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom2.setText(eqInfo.defaultName);
                        }
                        this.activity.customSlot = 12;
                    }
                    if (i3 == 13) {
                        ((ActivityEqSettingBinding) this.activity.binding).clEqCustom3.setSelected(true);
                        if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(eqInfo.customName)) {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom3.setText(eqInfo.customName);
                        } else {
                            ((ActivityEqSettingBinding) this.activity.binding).tvEqCustom3.setText(eqInfo.defaultName);
                        }
                        this.activity.customSlot = 13;
                    }
                    // gains must hold at least ten values, or the array reads below throw
                    // ArrayIndexOutOfBoundsException. Each value passes through gainToProgressSix
                    // before it becomes a seek-bar position.
                    float[] fArr = eqInfo.gains;
                    Logger.debug(this.activity.tag, "setEqView data =" + Arrays.toString(fArr));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq1.setProgress(EqSettingsActivity.gainToProgressSix(fArr[0]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq2.setProgress(EqSettingsActivity.gainToProgressSix(fArr[1]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq3.setProgress(EqSettingsActivity.gainToProgressSix(fArr[2]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq4.setProgress(EqSettingsActivity.gainToProgressSix(fArr[3]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq5.setProgress(EqSettingsActivity.gainToProgressSix(fArr[4]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq6.setProgress(EqSettingsActivity.gainToProgressSix(fArr[5]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq7.setProgress(EqSettingsActivity.gainToProgressSix(fArr[6]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq8.setProgress(EqSettingsActivity.gainToProgressSix(fArr[7]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq9.setProgress(EqSettingsActivity.gainToProgressSix(fArr[8]));
                    ((ActivityEqSettingBinding) this.activity.binding).icEqAdjust.sbEq10.setProgress(EqSettingsActivity.gainToProgressSix(fArr[9]));
                    return;
                }
            default:
                Boolean bool = (Boolean) obj;
                // A false value closes the screen, and a null value would throw when unboxed.
                if (!bool) {
                    this.activity.finish();
                    return;
                } else {
                    // The controller is reached through the view model's eqHelper and queried for
                    // whichever device it reports as in use.
                    RCSPController rCSPController = this.activity.viewModel.eqHelper.controller;
                    rCSPController.getEqInfo(rCSPController.getUsingDevice(), new RcspEqCallback(10));
                    return;
                }
        }
    }
}
