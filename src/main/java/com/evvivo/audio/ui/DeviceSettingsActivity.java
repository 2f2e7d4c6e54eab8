/*
 * Builds the settings screen for the current earphone. It shows the stored colour name, observes
 * version and connection LiveData, and sends each row's click to a shared listener class.
 * createBinding checks every view the layout must contain and keeps most of them in the binding.
 * initData obtains two activity-scoped view models and registers observers on them. onResume asks
 * the device view model to refresh its connection status, which is the LiveData that initData
 * observes. showColorPicker reuses one option sheet across openings.
 */
package com.evvivo.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.DeviceSettingsBinding;

import device.DeviceType;

import app.dialogs.MessageDialog;
import app.dialogs.OptionPickerDialog;

import e2.x_2;

import java.util.List;

import app.listeners.DeviceSettingsCallback;
import app.listeners.DeviceSettingsClickListener;

import app.upload.AppPreferences;

import app.viewmodel.DeviceSettingsViewModel;
import app.viewmodel.DeviceViewModel;

import androidx.lifecycle.ViewModelProvider;

public class DeviceSettingsActivity extends BaseActivity<DeviceSettingsBinding> {

    public DeviceSettingsViewModel viewModel;
    /**
     * onResume dereferences this field, so initData must have assigned it before the first resume.
     */
    public DeviceViewModel otaViewModel;
    public final MessageDialog messageDialog = new MessageDialog();
    /**
     * One sheet instance is reused for every colour choice, so options and defaults set in
     * showColorPicker carry over between openings.
     */
    public final OptionPickerDialog colorPickerSheet = new OptionPickerDialog();
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each return to the foreground, not only at creation, so the status is requested
        // again after another screen was on top.
        otaViewModel.refreshConnectStatus();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_settings, null, false);
        // id tracks the view being checked so a missing one can be reported
        int id = R.id.cl_title_bar;
        // Each required view is looked up in turn. The clear-pair, clean and title views are only
        // checked for presence, and every other view found is passed to the binding constructor.
        if ((ConstraintLayout) x_2.g(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView backIv = (ImageView) x_2.g(view, R.id.iv_back);
            if (backIv != null) {
                id = R.id.iv_ota_upset_red_dot;
                ImageView otaDotIv = (ImageView) x_2.g(view, R.id.iv_ota_upset_red_dot);
                if (otaDotIv != null) {
                    id = R.id.ll_clear_pair;
                    if ((LinearLayout) x_2.g(view, R.id.ll_clear_pair) != null) {
                        id = R.id.ll_device_clean;
                        if ((LinearLayout) x_2.g(view, R.id.ll_device_clean) != null) {
                            id = R.id.ll_device_color;
                            LinearLayout colorLl = (LinearLayout) x_2.g(view, R.id.ll_device_color);
                            if (colorLl != null) {
                                id = R.id.ll_device_find;
                                LinearLayout llBtnFind = (LinearLayout) x_2.g(view, R.id.ll_device_find);
                                if (llBtnFind != null) {
                                    id = R.id.ll_device_rename;
                                    LinearLayout llBtnRename = (LinearLayout) x_2.g(view, R.id.ll_device_rename);
                                    if (llBtnRename != null) {
                                        id = R.id.ll_device_reset;
                                        LinearLayout btnReset = (LinearLayout) x_2.g(view, R.id.ll_device_reset);
                                        if (btnReset != null) {
                                            id = R.id.ll_key_setting;
                                            LinearLayout keySettingLl = (LinearLayout) x_2.g(view, R.id.ll_key_setting);
                                            if (keySettingLl != null) {
                                                id = R.id.ll_ota;
                                                LinearLayout otaLl = (LinearLayout) x_2.g(view, R.id.ll_ota);
                                                if (otaLl != null) {
                                                    id = R.id.ll_user_manual;
                                                    LinearLayout btnUserManual = (LinearLayout) x_2.g(view,
                                                            R.id.ll_user_manual);
                                                    if (btnUserManual != null) {
                                                        id = R.id.tv_device_color;
                                                        TextView tvDeviceColor = (TextView) x_2.g(view, R.id.tv_device_color);
                                                        if (tvDeviceColor != null) {
                                                            id = R.id.tv_firmware_version;
                                                            TextView firmwareVersionTv = (TextView) x_2.g(view,
                                                                    R.id.tv_firmware_version);
                                                            if (firmwareVersionTv != null) {
                                                                id = R.id.tv_title;
                                                                if ((TextView) x_2.g(view, R.id.tv_title) != null) {
                                                                    return new DeviceSettingsBinding((ConstraintLayout) view, backIv,
                                                                            otaDotIv, colorLl, llBtnFind, llBtnRename, btnReset,
                                                                            keySettingLl, otaLl, btnUserManual, tvDeviceColor,
                                                                            firmwareVersionTv);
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
        // Reached only when a lookup returned null. id names that first missing view; for example,
        // it names ll_ota if every view before it was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The provider is scoped to this activity, so both view models come back as the same
        // instances while the activity's ViewModelStore lives, for instance across a configuration
        // change.
        ViewModelProvider provider = new ViewModelProvider(this);
        this.viewModel = (DeviceSettingsViewModel) provider.get(DeviceSettingsViewModel.class);
        otaViewModel = (DeviceViewModel) provider.get(DeviceViewModel.class);
        DeviceSettingsViewModel viewModel = this.viewModel;
        // The version LiveData is created lazily together with its source callback
        if (viewModel.versionLiveData == null) {
            viewModel.versionLiveData = new MutableLiveData();
            viewModel.statusHelper.callback = new i_2(viewModel, 28);
        }
        // Both observers are bound to this activity's lifecycle and are removed when it is
        // destroyed. They are the same class and differ only in the index passed with this
        // activity.
        viewModel.versionLiveData.observe(this, new DeviceSettingsCallback(this, 1));
        otaViewModel.getConnectLiveData().observe(this, new DeviceSettingsCallback(this, 2));
    }

    @Override
    public final void initListener() {
        // Every row uses the same listener class with this activity. The rows differ only in the
        // index, 0 to 7, that goes with each view.
        binding.backIv.setOnClickListener(new DeviceSettingsClickListener(this, 0));
        binding.keySettingLl.setOnClickListener(new DeviceSettingsClickListener(this, 1));
        binding.llBtnRename.setOnClickListener(new DeviceSettingsClickListener(this, 2));
        binding.llBtnFind.setOnClickListener(new DeviceSettingsClickListener(this, 3));
        binding.otaLl.setOnClickListener(new DeviceSettingsClickListener(this, 4));
        binding.btnReset.setOnClickListener(new DeviceSettingsClickListener(this, 5));
        binding.colorLl.setOnClickListener(new DeviceSettingsClickListener(this, 6));
        binding.btnUserManual.setOnClickListener(new DeviceSettingsClickListener(this, 7));
    }

    @Override
    public final void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color));

        // The type is looked up from the address held by the shared DeviceManagerHolder instance.
        // A null type leaves the OTA row's visibility and the colour text as the layout defines
        // them.
        DeviceType type = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
        if (type != null) {
            binding.otaLl.setVisibility(View.VISIBLE);
            String address = DeviceManagerHolder.instance.address;
            // The colour index is stored per address under current_device_color_index_ plus the
            // address, and defaults to 0. For series 1, index 1 shows color_3, and any other
            // value, including the default 0, shows color_2. Series 2 uses the l2 strings the same
            // way. Any other series leaves the text unchanged.
            if (type.getSeries() == 1) {
                int currentIndex = AppPreferences.getInstance().preferences.getInt("current_device_color_index_" + address, 0);
                if (currentIndex != 1) {
                    binding.tvDeviceColor.setText(R.string.color_2);
                } else {
                    binding.tvDeviceColor.setText(R.string.color_3);
                }
            } else if (type.getSeries() == 2) {
                int currentIndex = AppPreferences.getInstance().preferences.getInt("current_device_color_index_" + address, 0);
                if (currentIndex != 1) {
                    binding.tvDeviceColor.setText(R.string.color_l2_2);
                } else {
                    binding.tvDeviceColor.setText(R.string.color_l2_3);
                }
            }
        }
    }

    public final void showColorPicker(List options) {
        // Returns early while the sheet is already attached or showing, so a repeated tap cannot
        // show the same fragment instance twice.
        if (colorPickerSheet.isAdded() || colorPickerSheet.isVisible()) return;
        // A null list keeps whatever options the sheet held from the previous call.
        if (options != null) {
            colorPickerSheet.options = options;
        }
        // The preselected position is reset to the first option on every opening rather than
        // remembering the last choice.
        colorPickerSheet.defaultPosition = 0;
        colorPickerSheet.cancelVisible = true;
        colorPickerSheet.show(getSupportFragmentManager(), tag);
        // show only schedules the fragment transaction, so the listener assigned right after it is
        // in place before the user can pick an option.
        colorPickerSheet.listener = new DeviceSettingsCallback(this, 0);
    }
}
