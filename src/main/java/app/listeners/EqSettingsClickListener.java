/*
 * Handles clicks on the EQ settings screen: each instance carries a fixed action code, and onClick
 * switches on it. Tab actions switch tabs and decide whether the band sliders can be edited.
 * Custom-slot actions save the slot per device in preferences and send it to the device on a new
 * thread. Preset actions go through the view model, while reset and rename act on whichever custom
 * slot the activity holds in customSlot. The listener keeps no state beyond its two final fields.
 */
package app.listeners;

import android.view.View;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.EqSettingsActivity;

import app.dialogs.EditTextDialog;
import app.dispatch.CallbackAdapter;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.viewmodel.EqViewModel;

import model.EqMode;
import model.EqPresetDefaults;

import databinding.ActivityEqSettingBinding;

import repository.EqRepository;
import repository.EqWriteTask;

import app.upload.AppPreferences;

import util.StringUtils;

import finder.DeviceFindHolder;

public final class EqSettingsClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick: codes 0 through 11 have their own cases, and any other value
     * falls to the default, which selects tab 1.
     */
    public final int action;

    public final EqSettingsActivity activity;

    public EqSettingsClickListener(EqSettingsActivity eqSettingsActivity, int i8) {
        this.action = i8;
        this.activity = eqSettingsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i8 = this.action;
        EqSettingsActivity eqSettingsActivity = this.activity;
        switch (i8) {
            case 0: {
                eqSettingsActivity.selectTab(2);
                // Save, Reset and editable bands appear only while one of the three custom slots
                // is selected. Otherwise the sliders are locked and both buttons are removed from
                // the layout (GONE, not INVISIBLE).
                if (((ActivityEqSettingBinding) eqSettingsActivity.binding).clEqCustom1.isSelected() || ((ActivityEqSettingBinding) eqSettingsActivity.binding).clEqCustom2.isSelected() || ((ActivityEqSettingBinding) eqSettingsActivity.binding).clEqCustom3.isSelected()) {
                    ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqSave.setVisibility(View.VISIBLE);
                    ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqReset.setVisibility(View.VISIBLE);
                    eqSettingsActivity.setBandsEnabled(true);
                } else {
                    ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqSave.setVisibility(View.GONE);
                    ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqReset.setVisibility(View.GONE);
                    eqSettingsActivity.setBandsEnabled(false);
                }
                return;
            }
            case 1: {
                // The getClass() call only throws NullPointerException when eqListener is null,
                // and its result is discarded.
                eqSettingsActivity.viewModel.eqListener.getClass();
                DeviceManager uniqueInstance = DeviceManagerHolder.instance;
                java.lang.String str = uniqueInstance.address;
                // Slot value 11 is stored under "eq_checked" plus the address's String.hashCode,
                // so each device keeps its own choice; an address hashing to -4821 gives the key
                // "eq_checked-4821". With an empty address nothing is stored, and the check below
                // also skips the device write.
                if (StringUtils.isNotEmpty(str)) {
                    AppPreferences prefs = AppPreferences.getInstance();
                    java.lang.String strConcat = android.text.TextUtils.concat("eq_checked", java.lang.String.valueOf(str.hashCode())).toString();
                    android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) prefs.editor;
                    editor.putInt(strConcat, 11);
                    // apply() writes asynchronously, so the preference may not be on disk yet when
                    // the device write below starts.
                    editor.apply();
                }
                EqViewModel viewModel = eqSettingsActivity.viewModel;
                EqRepository eqListener = viewModel.eqListener;
                DeviceFindHolder indexCallback = new DeviceFindHolder(viewModel, 28);
                eqListener.getClass();
                if (StringUtils.isNotEmpty(uniqueInstance.address)) {
                    // EqWriteTask receives the address, the same slot value that was just stored
                    // and the view-model wrapper built above; the new thread lets the click
                    // handler return at once.
                    new Thread(new EqWriteTask(uniqueInstance.address, 11, indexCallback, 0)).start();
                }
                return;
            }
            case 2: {
                eqSettingsActivity.viewModel.eqListener.getClass();
                DeviceManager uniqueInstance2 = DeviceManagerHolder.instance;
                java.lang.String str2 = uniqueInstance2.address;
                // Same flow as action 1, with 12 as both the stored and the sent slot value.
                if (StringUtils.isNotEmpty(str2)) {
                    AppPreferences prefs2 = AppPreferences.getInstance();
                    java.lang.String strConcat2 = android.text.TextUtils.concat("eq_checked", java.lang.String.valueOf(str2.hashCode())).toString();
                    android.content.SharedPreferences.Editor editor2 = (android.content.SharedPreferences.Editor) prefs2.editor;
                    editor2.putInt(strConcat2, 12);
                    editor2.apply();
                }
                EqViewModel viewModel2 = eqSettingsActivity.viewModel;
                EqRepository eqListener2 = viewModel2.eqListener;
                DeviceFindHolder deviceManagerHolder = new DeviceFindHolder(viewModel2, 28);
                eqListener2.getClass();
                if (StringUtils.isNotEmpty(uniqueInstance2.address)) {
                    new Thread(new EqWriteTask(uniqueInstance2.address, 12, deviceManagerHolder, 0)).start();
                }
                return;
            }
            case 3: {
                eqSettingsActivity.viewModel.eqListener.getClass();
                DeviceManager uniqueInstance3 = DeviceManagerHolder.instance;
                java.lang.String str3 = uniqueInstance3.address;
                // Same flow as action 1, with 13 as both the stored and the sent slot value.
                if (StringUtils.isNotEmpty(str3)) {
                    AppPreferences prefs3 = AppPreferences.getInstance();
                    java.lang.String strConcat3 = android.text.TextUtils.concat("eq_checked", java.lang.String.valueOf(str3.hashCode())).toString();
                    android.content.SharedPreferences.Editor editor3 = (android.content.SharedPreferences.Editor) prefs3.editor;
                    editor3.putInt(strConcat3, 13);
                    editor3.apply();
                }
                EqViewModel viewModel3 = eqSettingsActivity.viewModel;
                EqRepository eqListener3 = viewModel3.eqListener;
                DeviceFindHolder deviceManager = new DeviceFindHolder(viewModel3, 28);
                eqListener3.getClass();
                if (StringUtils.isNotEmpty(uniqueInstance3.address)) {
                    new Thread(new EqWriteTask(uniqueInstance3.address, 13, deviceManager, 0)).start();
                }
                return;
            }
            case 4: {
                // Actions 4, 5, 6 and 8 each pass one fixed EqMode to setEqPreset; no preference
                // or thread work happens in these branches.
                eqSettingsActivity.viewModel.setEqPreset(EqMode.INDOOR);
                return;
            }
            case 5: {
                eqSettingsActivity.viewModel.setEqPreset(EqMode.SPORT);
                return;
            }
            case 6: {
                eqSettingsActivity.viewModel.setEqPreset(EqMode.COMMUTING);
                return;
            }
            case 7: {
                eqSettingsActivity.finish();
                return;
            }
            case 8: {
                eqSettingsActivity.viewModel.setEqPreset(EqMode.SPATIAL);
                return;
            }
            case 9: {
                float[] defaultGains = EqPresetDefaults.defaultGains;
                // Reset writes the shared default gain array into the slot held in customSlot and
                // gives it that slot's default label. customSlot uses the same values 11, 12 and
                // 13 that actions 1 to 3 store, and any other value makes reset do nothing.
                switch (eqSettingsActivity.customSlot) {
                    case 11: {
                        eqSettingsActivity.saveCustomEq(defaultGains, eqSettingsActivity.getString(R.string.eq_custom_1));
                        return;
                    }
                    case 12: {
                        eqSettingsActivity.saveCustomEq(defaultGains, eqSettingsActivity.getString(R.string.eq_custom_2));
                        return;
                    }
                    case 13: {
                        eqSettingsActivity.saveCustomEq(defaultGains, eqSettingsActivity.getString(R.string.eq_custom_3));
                        return;
                    }
                    default:
                        return;
                }
            }
            case 10: {
                EditTextDialog dialog = eqSettingsActivity.eqStateHolder;
                // The rename dialog opens only when it is not already shown and the screen is
                // resumed, so repeated taps cannot add it twice.
                if (!dialog.isAdded() && eqSettingsActivity.resumed) {
                    dialog.title = eqSettingsActivity.getString(R.string.edit_eq_name);
                    // Prefills the dialog with the active custom slot's current label; for any
                    // other customSlot value, initialText keeps whatever the dialog held from an
                    // earlier show.
                    switch (eqSettingsActivity.customSlot) {
                        case 11: {
                            dialog.initialText = ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqCustom1.getText().toString();
                            break;
                        }
                        case 12: {
                            dialog.initialText = ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqCustom2.getText().toString();
                            break;
                        }
                        case 13: {
                            dialog.initialText = ((ActivityEqSettingBinding) eqSettingsActivity.binding).tvEqCustom3.getText().toString();
                            break;
                        }
                        default:
                            break;
                    }
                    dialog.listener = new CallbackAdapter(eqSettingsActivity, 19);
                    // The isAdded check above works because this same dialog instance, taken from
                    // the activity, is shown again each time.
                    dialog.show(eqSettingsActivity.getSupportFragmentManager(), eqSettingsActivity.tag);
                    return;
                }
                return;
            }
            case 11: {
                // Actions 11 and the default select tabs 0 and 1 and always lock the band sliders,
                // unlike action 0, which may unlock them.
                eqSettingsActivity.selectTab(0);
                eqSettingsActivity.setBandsEnabled(false);
                return;
            }
            default: {
                eqSettingsActivity.selectTab(1);
                eqSettingsActivity.setBandsEnabled(false);
                return;
            }
        }
    }
}
