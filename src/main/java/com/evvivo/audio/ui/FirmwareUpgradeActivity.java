/*
 * Shows the connected device's name and firmware version and runs a firmware upgrade through
 * OtaViewModel. initData observes the view model's OTA state with a router that also holds the
 * version read at that moment. It requests firmware info for the device type only when that type
 * is known. While the view model reports an upgrade in progress, the back key opens a confirmation
 * dialog instead of leaving. The three MessageDialog fields are separate instances, so each keeps
 * its own texts.
 */
package com.evvivo.audio.ui;

import device.DeviceType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.dispatch.DispatchWrapper;
import app.listeners.FirmwareUpgradeClickListener;
import app.dialogs.MessageDialog;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.network.ApiClient;
import app.viewmodel.OtaViewModel;

import androidx.viewbinding.ViewBinding;

import screen.FirmwareUpgradeBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.base.BaseActivity;

import views.ViewUtils;

import finder.DeviceFindHolder;

import common.ModelHolder;

import androidx.lifecycle.ViewModelProvider;

public class FirmwareUpgradeActivity extends BaseActivity<FirmwareUpgradeBinding> {
    public final MessageDialog exitDialog = new MessageDialog();
    public final MessageDialog upgradeDialog = new MessageDialog();
    public final MessageDialog musicTipDialog = new MessageDialog();
    public static final int DEFAULT_TYPE_INDEX = 0;
    public OtaViewModel firmwareViewModel;
    public boolean upgradeStarted = false;
    public boolean upgradeFinished = false;
    public boolean upgradeFailed = false;
    public boolean musicActive;

    @Override
    public final void onBackPressed() {
        // While an upgrade is running, ask before leaving.
        if (firmwareViewModel.isUpgrading) {
            if (exitDialog.isAdded()) return;
            exitDialog.title = getString(R.string.upgrade_exit_tip);
            exitDialog.message = getString(R.string.upgrade_exit_confirm);
            exitDialog.callback = new DeviceFindHolder(this, 14);
            exitDialog.show(getSupportFragmentManager(), tag);
        } else {
            // With no upgrade running, back behaves as the base class defines.
            super.onBackPressed();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_firmware_upgrade, null, false);
        // missingId names the view being looked up, so the exception reports the first absent one.
        // cl_title_bar, ll_upgrade_info and tv_title are checked but not kept in the binding.
        int missingId = R.id.cl_title_bar;
        if ((ConstraintLayout) ViewUtils.findChild(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewUtils.findChild(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.ll_upgrade_info;
                if ((LinearLayout) ViewUtils.findChild(view, R.id.ll_upgrade_info) != null) {
                    missingId = R.id.pi_upgrade;
                    LinearProgressIndicator piUpgrade = (LinearProgressIndicator) ViewUtils.findChild(view, R.id.pi_upgrade);
                    if (piUpgrade != null) {
                        missingId = R.id.tv_device_name;
                        TextView tvDeviceName = (TextView) ViewUtils.findChild(view, R.id.tv_device_name);
                        if (tvDeviceName != null) {
                            missingId = R.id.tv_firmware_version;
                            TextView tvFirmwareVersion = (TextView) ViewUtils.findChild(view, R.id.tv_firmware_version);
                            if (tvFirmwareVersion != null) {
                                missingId = R.id.tv_title;
                                if ((TextView) ViewUtils.findChild(view, R.id.tv_title) != null) {
                                    missingId = R.id.tv_upgrade;
                                    TextView tvUpgrade = (TextView) ViewUtils.findChild(view, R.id.tv_upgrade);
                                    if (tvUpgrade != null) {
                                        missingId = R.id.tv_upgrade_desc;
                                        TextView tvUpgradeDesc = (TextView) ViewUtils.findChild(view, R.id.tv_upgrade_desc);
                                        if (tvUpgradeDesc != null) {
                                            missingId = R.id.tv_upgrade_hint;
                                            TextView tvUpgradeHint = (TextView) ViewUtils.findChild(view, R.id.tv_upgrade_hint);
                                            if (tvUpgradeHint != null) {
                                                missingId = R.id.tv_upgrade_tip;
                                                TextView tvUpgradeTip = (TextView) ViewUtils.findChild(view, R.id.tv_upgrade_tip);
                                                if (tvUpgradeTip != null) {
                                                    missingId = R.id.tv_version;
                                                    TextView tvVersion = (TextView) ViewUtils.findChild(view, R.id.tv_version);
                                                    if (tvVersion != null) {
                                                        return new FirmwareUpgradeBinding((ConstraintLayout) view, ivBack, piUpgrade,
                                                                tvDeviceName, tvFirmwareVersion, tvUpgrade, tvUpgradeDesc,
                                                                tvUpgradeHint, tvUpgradeTip, tvVersion);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        firmwareViewModel = (OtaViewModel) new ViewModelProvider(this).get(OtaViewModel.class);
        // The version is read once and handed to the observer, so the router keeps the value from
        // this moment. The label below reads it again separately.
        String newVersion = firmwareViewModel.getFirmwareVersion();
        firmwareViewModel
                .getOtaStateData()
                .observe(this, new com.jieli.bluetooth.tool.callback.CallbackRouter(23, this, newVersion));
        ModelHolder otaHelper = firmwareViewModel.otaModel;
        DeviceType type = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
        // With no recognised device no request is sent, because this screen has no fallback type.
        // The code is sent as a decimal string, so a code of 3 goes out as "3".
        if (type != null) {
            // Fetches the firmware info for the connected device type.
            ApiClient.getApi().getFirmwareInfo(String.valueOf(type.getCode())).enqueue(new DispatchWrapper(otaHelper, 11));
        }
        // The label shows the version as read at this point in initData.
        binding.tvFirmwareVersion.setText(firmwareViewModel.getFirmwareVersion());
    }

    @Override
    public final void initListener() {
        // The back icon uses code 0, and the progress indicator is itself clickable with code 1.
        binding.ivBack.setOnClickListener(
                new FirmwareUpgradeClickListener(this, 0));
        binding.piUpgrade.setOnClickListener(
                new FirmwareUpgradeClickListener(this, 1));
    }

    @Override
    public final void initView() {
        // The type is looked up again instead of reusing the one from initData. If no type is
        // known, the name keeps the layout's own text.
        DeviceType type = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
        if (type == null) return;
        binding.tvDeviceName.setText(type.getName());
    }
}
