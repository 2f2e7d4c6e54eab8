/*
 * One click listener class serves many screens: the int type picks the action, owner is the
 * adapter or dialog that holds the listeners, and payload is the row data or view pair for that
 * click. onClick casts owner and payload to the types its branch expects. Most branches first
 * check that a listener or observer is set and then pass the selection to an activity or view
 * model. Actions include connecting to a scanned device, running pre-scan checks, applying EQ
 * presets, opening videos, playing white noise, mapping earbud buttons and starting a sleep timer.
 * The creator must pair each type with matching owner and payload objects, or the casts throw
 * ClassCastException.
 */
package com.youth.banner.adapter;

import app.devicelist.CountryCodeAdapter;
import app.devicelist.DeviceListAdapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.libversion.DispatchingCallback;

import kotlin.jvm.internal.Intrinsics;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.android.material.textfield.i_2;
import com.evvivo.audio.R;
import com.evvivo.audio.data.CountryCodeAndPhoneCode;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceListItem;
import com.evvivo.audio.data.EqPresetItem;
import com.evvivo.audio.data.response.MusicData;
import com.evvivo.audio.data.response.VideoData;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.KeySettingActivity;
import com.evvivo.audio.ui.WhiteNoiseActivity;
import com.evvivo.audio.viewmodel.WhiteNoiseViewModel;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.callback.CallbackRouter;

import app.device2.DeviceScanModel;

import common.AppConstants;

import databinding.WhiteNoiseBinding;

import device.DeviceType;
import model.EqPresetDefaults;

import app.dialogs.CountryCodeDialog;
import app.dialogs.CountrySelectListener;
import app.dialogs.EditTextDialog;
import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;
import app.dialogs.OnSelectionListener;
import app.dialogs.OptionPickerDialog;
import app.dialogs.TextInputListener;
import app.dialogs.TimePickerDialog;
import app.dialogs.WheelPickerDialog;
import app.dialogs.WhiteNoiseDialog;

import app.dispatch.CallbackAdapter;

import app.device.ButtonAction;
import app.device.EarSide;
import app.device.MediaCommand;

import app.listeners.DeviceAddHolder;
import app.listeners.DeviceAddObserver;
import app.listeners.EqSettingsObserver;
import app.listeners.VideoListObserver;
import app.listeners.WhiteNoiseObserver;

import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;

import app.support.ActionItemBinding;
import models.OptionItemBinding;
import app.upload.PickerViews;
import common.SdkContext;
import models.WorkSpec;

import app.permission.PermissionChecker;
import app.permission.PermissionList;

import scheduling.EqPresetLoader;
import scheduling.WorkContinuation;

import views.ViewUtils;
import support.WorkRequest;

import tasks.InfoItemBinding;

import util.StringUtils;

import viewmodels.CountdownTask;
import app.viewmodel.DeviceCallbackViewModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Immutable after construction, so each view gets its own instance carrying its row's payload.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own branch, and any other value falls through to the
     * time-picker branch.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        DeviceType fromProductId;
        int filterPid;
        int type = this.type;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // Type 0 hands the banner's view holder and the clicked view to BannerAdapter.b.
                BannerAdapter.b((BannerAdapter) owner, (RecyclerView.ViewHolder) payload, view);
                return;
            case 1:
                CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) owner;
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) payload;
                // Type 1: the country list. The listener's b field holds the dialog that owns the
                // list. The dialog is closed first, and only the phone code, not the country name,
                // goes to the select listener.
                i_2 countryListener = countryCodeAdapter.listener;
                if (countryListener != null) {
                    CountryCodeDialog countryCodeDialog = (CountryCodeDialog) countryListener.b;
                    countryCodeDialog.dismiss();
                    CountrySelectListener countrySelectListener = countryCodeDialog.listener;
                    if (countrySelectListener != null) {
                        countrySelectListener.onSelect(countryCodeAndPhoneCode.getPhoneCode());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) owner;
                DeviceListItem deviceListItem = (DeviceListItem) payload;
                // Type 2: connect to a device picked from the scan results. The adapter's items
                // field holds the observer of the add screen.
                DeviceAddObserver deviceAddObserver = (DeviceAddObserver) deviceListAdapter.items;
                if (deviceAddObserver != null) {
                    DeviceAddActivity deviceAddActivity = deviceAddObserver.activity;
                    LoadingDialog loadingDialog = deviceAddActivity.deviceCache;
                    // The isAdded check keeps a second tap from adding the same dialog fragment
                    // twice.
                    if (!loadingDialog.isAdded()) {
                        loadingDialog.show(deviceAddActivity.getSupportFragmentManager(), deviceAddActivity.tag);
                    }
                    String mac = deviceListItem.getMac();
                    DeviceCallbackViewModel deviceCallbackViewModel = deviceAddActivity.scanViewModel;
                    // The holder is built before any check, but it is registered only on the
                    // successful connect path.
                    DeviceAddHolder deviceAddHolder = new DeviceAddHolder(deviceAddActivity);
                    DeviceScanModel deviceConnector = deviceCallbackViewModel.deviceCallbacks;
                    // An invalid MAC skips the lookup and goes straight to the failure path below.
                    if (StringUtils.isValidAddress(mac)) {
                        DeviceInfo deviceInfo = (DeviceInfo) deviceConnector.devices.get(mac);
                        // A connection is made only for a device seen in the scan whose product id
                        // maps to a known DeviceType. It must also match filterPid, or filterPid
                        // must be 0, which accepts any type. Otherwise the loading dialog is
                        // closed and a connect-failure toast is shown.
                        if (deviceInfo != null && (fromProductId = DeviceType.fromProductId(deviceInfo.getProductId())) != null && ((filterPid = deviceConnector.filterProductId) == 0 || filterPid == fromProductId.getPid())) {
                            // Scanning stops before the connect request is sent.
                            deviceConnector.config.stopScan();
                            RCSPController rCSPController = RCSPController.getInstance();
                            BluetoothDevice usingDevice = rCSPController.getUsingDevice();
                            // A different device that is connected is disconnected first. If the
                            // chosen MAC is already the one in use, it stays connected and connect
                            // is still called.
                            if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                                rCSPController.disconnectDevice(usingDevice);
                            }
                            // The holder is stored under this MAC in devicesByMac before the
                            // connect request goes out.
                            deviceConnector.devicesByMac.put(mac, deviceAddHolder);
                            DeviceManager bluetoothManager3 = DeviceManagerHolder.instance;
                            if (StringUtils.isValidAddress(mac)) {
                                // The chosen address is recorded on the shared DeviceManager
                                // instance as well.
                                bluetoothManager3.address = mac;
                            }
                            RCSPController.getInstance().connectDevice(StringUtils.getRemoteDevice(mac));
                            return;
                        }
                    }
                    // Dismissing a dialog on a destroyed activity is skipped, but the failure
                    // toast is shown either way.
                    if (!deviceAddActivity.isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                    ViewUtils.showToast(deviceAddActivity, deviceAddActivity.getString(R.string.device_connect_fail));
                    return;
                }
                return;
            case 3:
                DeviceListAdapter deviceListAdapter2 = (DeviceListAdapter) owner;
                EqPresetItem eqPresetItem = (EqPresetItem) payload;
                EqSettingsObserver eqSettingsObserver = (EqSettingsObserver) deviceListAdapter2.items;
                if (eqSettingsObserver != null) {
                    // Type 3 applies the tapped row's preset through the EQ helper on the settings
                    // screen's view model.
                    eqSettingsObserver.activity.viewModel.eqHelper.applyPreset(eqPresetItem.getEqPreset());
                    return;
                }
                return;
            case 4:
                DeviceListAdapter deviceListAdapter3 = (DeviceListAdapter) owner;
                DeviceType deviceType = (DeviceType) payload;
                // Type 4 runs checks in order before scanning for the chosen device type:
                // Bluetooth on, GPS location on, scan permissions granted. The first check that
                // fails shows the message dialog and stops. If all pass, DeviceAddActivity opens.
                i_2 selectListener = (i_2) deviceListAdapter3.items;
                if (selectListener != null) {
                    DeviceSelectActivity deviceSelectActivity = (DeviceSelectActivity) selectListener.b;
                    String tag = deviceSelectActivity.tag;
                    MessageDialog messageDialog = deviceSelectActivity.loadingDialog;
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null adapter (no Bluetooth hardware) is treated the same as a disabled
                    // one.
                    if (bluetoothAdapter == null ? true : !bluetoothAdapter.isEnabled()) {
                        if (!messageDialog.isAdded()) {
                            messageDialog.iconRes = 0;
                            messageDialog.cancelVisible = true;
                            messageDialog.title = deviceSelectActivity.getString(R.string.please_open_bluetooth);
                            messageDialog.message = deviceSelectActivity.getString(R.string.open_bluetooth_tip);
                            messageDialog.callback = new CallbackAdapter(deviceSelectActivity, 17);
                            messageDialog.show(deviceSelectActivity.getSupportFragmentManager(), tag);
                            return;
                        }
                        return;
                    }
                    LocationManager locationManager = (LocationManager) deviceSelectActivity.getSystemService(Context.LOCATION_SERVICE);
                    // Only the GPS provider counts, so location enabled through the network
                    // provider alone still shows the prompt.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (!messageDialog.isAdded()) {
                            messageDialog.iconRes = 0;
                            messageDialog.cancelVisible = true;
                            messageDialog.title = deviceSelectActivity.getString(R.string.location_disable);
                            messageDialog.message = deviceSelectActivity.getString(R.string.location_open_tip);
                            messageDialog.callback = new DispatchingCallback(deviceSelectActivity, 16);
                            messageDialog.show(deviceSelectActivity.getSupportFragmentManager(), tag);
                            return;
                        }
                        return;
                    }
                    HashSet hashSet = new HashSet();
                    // API levels above 30 (Android 12 and later) use the new Bluetooth scan
                    // permission list, and older releases use the legacy list.
                    for (String permission : Build.VERSION.SDK_INT > 30 ? EqPresetDefaults.NEW_SCAN_PERMISSIONS : EqPresetDefaults.LEGACY_SCAN_PERMISSIONS) {
                        // Each permission is checked one at a time. The set gathers those not
                        // granted and drops duplicates.
                        if (!PermissionChecker.isGranted(deviceSelectActivity, PermissionList.of(new String[]{permission}))) {
                            hashSet.add(permission);
                        }
                    }
                    String[] missingPermissions = (String[]) hashSet.toArray(new String[0]);
                    if (missingPermissions.length > 0) {
                        String prompt = deviceSelectActivity.getString(R.string.scanning_permission_prompt);
                        // The prompt's callback is given the missing permissions and the chosen
                        // device type.
                        OptionItemBinding optionItemBinding = new OptionItemBinding(deviceSelectActivity, missingPermissions, deviceType, 8);
                        // If the dialog is already showing, the tap is ignored and no fields are
                        // changed.
                        if (messageDialog.isAdded()) {
                            return;
                        }
                        messageDialog.title = deviceSelectActivity.getString(R.string.tips);
                        messageDialog.cancelVisible = true;
                        messageDialog.message = prompt;
                        messageDialog.callback = optionItemBinding;
                        messageDialog.show(deviceSelectActivity.getSupportFragmentManager(), tag);
                        return;
                    }
                    // The chosen type's product id goes under the "filter_pid" extra, and the
                    // result returns with request code 1.
                    int pid = deviceType.getPid();
                    Intent intent = new Intent(deviceSelectActivity, DeviceAddActivity.class);
                    intent.putExtra("filter_pid", pid);
                    deviceSelectActivity.startActivityForResult(intent, 1);
                    return;
                }
                return;
            case 5:
                DeviceListAdapter deviceListAdapter4 = (DeviceListAdapter) owner;
                VideoData videoData = (VideoData) payload;
                VideoListObserver videoListObserver = (VideoListObserver) deviceListAdapter4.items;
                if (videoListObserver != null) {
                    Context context = videoListObserver.activity;
                    // getClass() here acts as a null check: a null activity throws
                    // NullPointerException before any intent is built.
                    context.getClass();
                    String filePath = videoData.getFilePath();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    // The file path is handed to the system viewer as a video/mp4 URI. If no app
                    // can handle it, the tap is ignored.
                    intent2.setDataAndType(Uri.parse(filePath), "video/mp4");
                    try {
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        // No installed viewer accepts this video.
                    }
                    return;
                }
                return;
            case 6:
                DeviceListAdapter deviceListAdapter5 = (DeviceListAdapter) owner;
                MusicData musicData = (MusicData) payload;
                // Type 6: a white-noise track chosen in the picker dialog. The listener's b field
                // holds that dialog.
                i_2 musicListener = (i_2) deviceListAdapter5.items;
                if (musicListener != null) {
                    WhiteNoiseDialog whiteNoiseDialog = (WhiteNoiseDialog) musicListener.b;
                    // The picker dialog is closed first. The selected track is then passed to
                    // saveCurrentMusic before playCurrent is called.
                    whiteNoiseDialog.dismiss();
                    // With no observer set, the dialog still closes but nothing is saved or
                    // played.
                    WhiteNoiseObserver whiteNoiseObserver = whiteNoiseDialog.categoryAdapter;
                    if (whiteNoiseObserver != null) {
                        WhiteNoiseActivity whiteNoiseActivity = whiteNoiseObserver.activity;
                        whiteNoiseActivity.viewModel.saveCurrentMusic(musicData);
                        whiteNoiseActivity.viewModel.playCurrent();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                EditTextDialog editTextDialog = (EditTextDialog) owner;
                ActionItemBinding actionItemBinding = (ActionItemBinding) payload;
                // Type 7: the dialog closes before its text is read. The text view's content, even
                // if empty, goes to onConfirm as a string.
                editTextDialog.dismiss();
                TextInputListener textInputListener = editTextDialog.listener;
                if (textInputListener != null) {
                    textInputListener.onConfirm(actionItemBinding.tvMsg.getText().toString());
                    return;
                }
                return;
            case 8:
                WheelPickerDialog wheelPickerDialog = (WheelPickerDialog) owner;
                PickerViews appPreferences = (PickerViews) payload;
                // Type 8: the earbud key-setting wheel. The second view of the pair is the option
                // wheel.
                OptionWheelLayout optionWheelLayout = (OptionWheelLayout) appPreferences.second;
                // The dialog closes even when no callback is set.
                wheelPickerDialog.dismiss();
                CallbackRouter callbackRouter = wheelPickerDialog.callback;
                if (callbackRouter != null) {
                    int currentPosition = optionWheelLayout.getWheelView().getCurrentPosition();
                    String currentItem = (String) optionWheelLayout.getWheelView().getCurrentItem();
                    // The callback pair holds the key-setting activity and the button action being
                    // configured.
                    KeySettingActivity keySettingActivity = (KeySettingActivity) callbackRouter.first;
                    ButtonAction buttonAction = (ButtonAction) callbackRouter.second;
                    // Wheel position maps to commands for left and right ears: 0 sets NONE on
                    // both, 1 sets previous song left and next song right, 2 sets volume up left
                    // and volume down right, 3 sets play/pause on both, and 4 sets voice assistant
                    // on both. Any other position changes nothing. For example, position 2 sends
                    // INCREASE_VOLUME for LEFT, then DECREASE_VOLUME for RIGHT.
                    if (currentPosition != 0) {
                        if (currentPosition != 1) {
                            if (currentPosition != 2) {
                                if (currentPosition != 3) {
                                    if (currentPosition != 4) {
                                        return;
                                    }
                                    keySettingActivity.viewModel.applyKeySettings(EarSide.LEFT, buttonAction, MediaCommand.VOICE_ASSISTANT);
                                    keySettingActivity.viewModel.applyKeySettings(EarSide.RIGHT, buttonAction, MediaCommand.VOICE_ASSISTANT);
                                    return;
                                }
                                keySettingActivity.viewModel.applyKeySettings(EarSide.LEFT, buttonAction, MediaCommand.PLAY_OR_PAUSE);
                                keySettingActivity.viewModel.applyKeySettings(EarSide.RIGHT, buttonAction, MediaCommand.PLAY_OR_PAUSE);
                                return;
                            }
                            keySettingActivity.viewModel.applyKeySettings(EarSide.LEFT, buttonAction, MediaCommand.INCREASE_VOLUME);
                            keySettingActivity.viewModel.applyKeySettings(EarSide.RIGHT, buttonAction, MediaCommand.DECREASE_VOLUME);
                            return;
                        }
                        keySettingActivity.viewModel.applyKeySettings(EarSide.LEFT, buttonAction, MediaCommand.PREVIOUS_SONG);
                        keySettingActivity.viewModel.applyKeySettings(EarSide.RIGHT, buttonAction, MediaCommand.NEXT_SONG);
                        return;
                    }
                    keySettingActivity.viewModel.applyKeySettings(EarSide.LEFT, buttonAction, MediaCommand.NONE);
                    keySettingActivity.viewModel.applyKeySettings(EarSide.RIGHT, buttonAction, MediaCommand.NONE);
                    return;
                }
                return;
            case 9:
                // Type 9: a generic option wheel. After the dialog closes, the wheel's current
                // index and its item string go to the listener.
                OptionPickerDialog optionPickerDialog = (OptionPickerDialog) owner;
                PickerViews pickerViews = (PickerViews) payload;
                OptionWheelLayout optionWheelLayout2 = (OptionWheelLayout) pickerViews.second;
                optionPickerDialog.dismiss();
                OnSelectionListener onSelectionListener = optionPickerDialog.listener;
                if (onSelectionListener != null) {
                    onSelectionListener.onSelected(optionWheelLayout2.getWheelView().getCurrentPosition(), (String) optionWheelLayout2.getWheelView().getCurrentItem());
                    return;
                }
                return;
            default:
                // Default branch: the white-noise sleep timer. The selected hours and minutes
                // become a delay for a worker that stops playback.
                TimePickerDialog timePickerDialog = (TimePickerDialog) owner;
                SdkContext sdkContext = (SdkContext) payload;
                timePickerDialog.dismiss();
                DispatchingCallback dispatchingCallback = timePickerDialog.timeSelection;
                if (dispatchingCallback != null) {
                    TimeWheelLayout timeWheelLayout = (TimeWheelLayout) sdkContext.wheelLayout;
                    int selectedHour = timeWheelLayout.getSelectedHour();
                    int selectedMinute = timeWheelLayout.getSelectedMinute();
                    // Seconds are read but play no part in the delay.
                    timeWheelLayout.getSelectedSecond();
                    WhiteNoiseActivity whiteNoiseActivity2 = (WhiteNoiseActivity) dispatchingCallback.target;
                    WhiteNoiseViewModel whiteNoiseViewModel2 = whiteNoiseActivity2.viewModel;
                    // Minutes are hours × 60 + minutes. For example, 1 h 30 min gives 90, and
                    // initialDelay becomes 5,400,000 ms.
                    long minutes = (selectedHour * 60) + selectedMinute;
                    whiteNoiseViewModel2.getClass();
                    InfoItemBinding infoItemBinding = new InfoItemBinding(WhiteNoiseViewModel.StopMusicWorker.class);
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                    ((WorkSpec) infoItemBinding.et).initialDelay = timeUnit.toMillis(minutes);
                    // The delay must be less than Long.MAX_VALUE minus the current time in
                    // milliseconds. Otherwise the IllegalArgumentException below is thrown and
                    // nothing is scheduled.
                    if (Long.MAX_VALUE - System.currentTimeMillis() > ((WorkSpec) infoItemBinding.et).initialDelay) {
                        WorkRequest workRequest = infoItemBinding.build();
                        EqPresetLoader instance = EqPresetLoader.getInstance(AppConstants.context);
                        List singletonList = Collections.singletonList(workRequest);
                        // The single stop-music request is wrapped with the name string and
                        // enqueued on the loader instance.
                        WorkContinuation workContinuation = new WorkContinuation(instance, "WhiteNoiseViewModel", 1, singletonList);
                        workContinuation.enqueue();
                        // The new Timer is stored on the view model. Its task runs at once and
                        // then every 1000 ms with the total minutes, so the countdown starts
                        // alongside the worker.
                        Timer timer = new Timer();
                        whiteNoiseViewModel2.timer = timer;
                        timer.schedule(new CountdownTask(whiteNoiseViewModel2, minutes), 0L, 1000L);
                        ((WhiteNoiseBinding) whiteNoiseActivity2.binding).tvTimer.setVisibility(View.VISIBLE);
                        ((WhiteNoiseBinding) whiteNoiseActivity2.binding).ivTiming.setSelected(true);
                        return;
                    }
                    // Reached only when the delay check above fails.
                    throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                }
                return;
        }
    }

    /**
     * Nothing is checked here. The type alone decides how owner and payload are cast on click.
     */
    public ActionClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }
}
