/*
 * Drives the dual-connection screen from a DoubleConnectViewModel whose values are all observed in
 * initData. A device event replaces connectedPhones, records each other phone that has an address
 * into the history store, fills the first list and then re-posts the stored history, whose
 * observer fills the second list with only the phones not in connectedPhones. Turning the switch
 * goes to updateSwitchState, which sends the new state to the device in use and, on success, sets
 * the view model's connection state; showSwitchState moves the switch itself with its listener
 * detached. updateSwitchState relies on viewModel, which initData sets.
 */
package com.evvivo.audio.ui;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;
import com.evvivo.audio.data.HistoryPhoneManager;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device2.DoubleConnectModel;
import app.devicelist.DeviceListAdapter2;
import app.dialogs.LoadingDialog;
import app.listeners.DoubleConnectClickListener;
import app.listeners.DoubleConnectObserver;
import app.listeners.DoubleConnectSwitchListener;
import app.viewmodel.ConnectionResult;
import app.viewmodel.DoubleConnectViewModel;
import app.viewmodel.Event;
import databinding.DoubleDeviceConnectBinding;
import logging.Logger;
import views.ViewUtils;

/**
 * Dual connection of the earbuds in use: a switch turns it on or off (saved in
 * double_connect_prefs and sent to the earbuds), the first list shows the phones that hold a link
 * now and the second the phones seen before (kept by HistoryPhoneManager) that do not. Ticking a
 * row asks for that phone's link to be enabled or dropped.
 */
public class DoubleDeviceConnectActivity extends BaseActivity<DoubleDeviceConnectBinding> {
    /** The format version of the dual-connection state the earbuds take. */
    public static final int STATE_VERSION = 1;

    public final ArrayList firstList = new ArrayList();
    public final ArrayList secondList = new ArrayList();
    public final DeviceListAdapter2 firstAdapter = new DeviceListAdapter2(0);
    public final DeviceListAdapter2 secondAdapter = new DeviceListAdapter2(1);
    /**
     * One dialog instance is reused, so each show and dismiss checks isAdded first.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public DoubleConnectViewModel viewModel;
    /** Enables or drops one phone's link; the screen's view model. */
    public DoubleConnectViewModel connectManager;
    /**
     * Kept so showSwitchState can detach and reattach this same listener.
     */
    private DoubleConnectSwitchListener switchListener;
    /**
     * The links from the last device event; starts empty, so until the first event every history
     * phone counts as not connected.
     */
    private List<DeviceBtInfo> connectedPhones = new ArrayList<>();

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_double_device_connect, null, false);
        return DoubleDeviceConnectBinding.bind(view);
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(DoubleConnectViewModel.class);
        // Both fields point at the same view model instance.
        connectManager = viewModel;
        DoubleConnectObserver firstObserver = new DoubleConnectObserver(this, 0);
        DoubleConnectObserver secondObserver = new DoubleConnectObserver(this, 1);
        firstAdapter.host = firstObserver;
        secondAdapter.host = secondObserver;
        viewModel.getDeviceEvents().observe(this, value -> {
            Event event = (Event) value;
            // Copied, so historyNotConnected works on this list rather than the event's own.
            connectedPhones = new ArrayList<>(event.connectedDevices);
            // The other phones seen holding a link are remembered for the second list.
            for (DeviceBtInfo phone : DoubleConnectModel.otherPhones(connectedPhones)) {
                // Phones with no address are skipped, as the second list is filtered by address.
                if (phone.getAddress() != null) {
                    HistoryPhoneManager.addHistory(this, phone);
                }
            }
            // Filled before the history is re-posted, so connectedPhones is already current when
            // the history observer filters.
            firstObserver.onChanged(connectedPhones);
            // The history list follows, with the phones just added (its observer shows it).
            viewModel.getHistoryDevices().setValue(HistoryPhoneManager.getHistory(this));
        });
        viewModel.getHistoryDevices().observe(this, value -> secondObserver.onChanged(historyNotConnected()));
        // Two observers on one value: this one moves the switch and lists without firing the
        // switch listener, with null counting as off.
        viewModel.getConnectionState().observe(this, value -> showSwitchState(Boolean.TRUE.equals(value)));
        viewModel.getConnectionState().observe(this, new DoubleConnectObserver(this, 2));
        viewModel.getDeviceName().observe(this, value -> binding.tvOtherPhone.setText((String) value));
        viewModel.getSupportDoubleConnection().observe(this, value -> {
            boolean supported = Boolean.TRUE.equals(value);
            binding.tvUnsupported.setVisibility(supported ? View.GONE : View.VISIBLE);
            binding.swDoubleConnect.setEnabled(supported);
        });
        // Any result closes the loading dialog; only a failure also warns the user.
        viewModel.getConnectionResult().observe(this, value -> {
            ConnectionResult result = (ConnectionResult) value;
            dismissLoading();
            if (!result.success) {
                ViewUtils.showToast(this, getString(R.string.device_connect_fail));
                // The rows show the links as they are, not as they were ticked.
                firstAdapter.notifyDataSetChanged();
                secondAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void initView() {
        binding.rvConnectedDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConnectedDevices.setAdapter(firstAdapter);
        binding.rvHistoryDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistoryDevices.setAdapter(secondAdapter);
        // Mode 0 is private; the switch starts off when no state was stored yet.
        boolean saved = getSharedPreferences("double_connect_prefs", 0).getBoolean("switch_state", false);
        binding.swDoubleConnect.setChecked(saved);
        binding.llDeviceLists.setVisibility(saved ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new DoubleConnectClickListener(this, 0));
        binding.tvTips.setOnClickListener(new DoubleConnectClickListener(this, 1));
        switchListener = new DoubleConnectSwitchListener(this, 0);
        binding.swDoubleConnect.setOnCheckedChangeListener(switchListener);
    }

    /** The user turned dual connection on or off: the earbuds are told and the lists follow. */
    public final void updateSwitchState(boolean on) {
        // The lists follow the switch at once, before the device confirms anything.
        binding.llDeviceLists.setVisibility(on ? View.VISIBLE : View.GONE);
        // Nothing is sent when the request matches the last known state; a null state counts as
        // off, so turning off with no state known returns here too.
        if (on == Boolean.TRUE.equals(viewModel.getConnectionState().getValue())) {
            return;
        }
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice device = controller.getUsingDevice();
        // With no device in use the switch is moved back and nothing is sent.
        if (device == null) {
            ViewUtils.showToast(this, getString(R.string.device_not_connected));
            showSwitchState(!on);
            return;
        }
        // Only turning on shows the loading dialog; turning off sends without it.
        if (on && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "DoubleDeviceConnectActivity");
        }
        // Example: turning on sends state (1, true); on success the connection state becomes true
        // and its observer sets the switch with the listener detached.
        controller.setDoubleConnectionState(device, new DoubleConnectionState(STATE_VERSION, on),
                new OnRcspActionCallback<Boolean>() {
                    @Override
                    public void onSuccess(BluetoothDevice d, Boolean result) {
                        Logger.info(tag, "setDoubleConnectionState " + on + " onSuccess");
                        viewModel.getConnectionState().setValue(on);
                    }

                    @Override
                    public void onError(BluetoothDevice d, BaseError error) {
                        Logger.info(tag, "setDoubleConnectionState " + on + " onError " + error);
                        dismissLoading();
                        ViewUtils.showToast(DoubleDeviceConnectActivity.this, getString(R.string.device_connect_fail));
                        // Reverts the switch to its old position, e.g. back off after a failed
                        // attempt to turn it on.
                        showSwitchState(!on);
                    }
                });
    }

    /** Shows the earbuds' state on the switch without treating it as the user's choice. */
    private void showSwitchState(boolean on) {
        // Detached first so setting the state here does not reach the switch listener.
        binding.swDoubleConnect.setOnCheckedChangeListener(null);
        binding.swDoubleConnect.setChecked(on);
        binding.swDoubleConnect.setOnCheckedChangeListener(switchListener);
        binding.llDeviceLists.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void dismissLoading() {
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /** The phones used before that hold no link now. */
    private List<DeviceBtInfo> historyNotConnected() {
        // Addresses are compared in upper case, so a connected "aa:bb" hides "AA:BB" from the
        // history list.
        Set<String> linked = new HashSet<>();
        for (DeviceBtInfo phone : connectedPhones) {
            if (phone.getAddress() != null) {
                linked.add(phone.getAddress().toUpperCase());
            }
        }
        List<DeviceBtInfo> list = new ArrayList<>();
        // A history not yet posted gives an empty list.
        List<DeviceBtInfo> history = viewModel.getHistoryDevices().getValue();
        if (history != null) {
            for (DeviceBtInfo phone : history) {
                // Phones without an address cannot be matched and are always kept.
                if (phone.getAddress() == null || !linked.contains(phone.getAddress().toUpperCase())) {
                    list.add(phone);
                }
            }
        }
        return list;
    }
}
