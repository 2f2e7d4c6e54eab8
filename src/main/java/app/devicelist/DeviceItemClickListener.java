/*
 * Handles taps on a device row, and the action code given by DeviceListAdapter picks the branch: 0
 * connects to the device, 1 opens DeviceFindActivity for it, and any other code asks for removal
 * in a confirmation dialog. Every branch reaches the hosting DeviceListFragment through the
 * adapter's items holder and does nothing when that holder is null. Connecting first shows the
 * fragment's loading dialog and primes the view model's shared DeviceConnectionCallback. It then
 * uses the RCSPController singleton to drop another device, reuse the current connection or open a
 * new one.
 */
package app.devicelist;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.jieli.bluetooth.utils.BluetoothUtil;
import finder.DeviceFindHolder;
import common.ActionItemBinding;
import app.devices.DeviceListFragment;
import app.dialogs.LoadingDialog;
import app.dialogs.MessageDialog;
import logging.Logger;
import app.manager.DeviceManager;
import app.viewmodel.EventViewModel;
import app.device2.DeviceConnectionCallback;

import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceListItem;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public final class DeviceItemClickListener implements View.OnClickListener {
    /**
     * DeviceListAdapter passes 0 for the row body, 1 for the find icon and 2 for the remove icon.
     */
    public final int action;
    public final DeviceListAdapter adapter;
    /**
     * Captured when the row was bound, so the tap acts on the MAC that row showed at that time.
     */
    public final DeviceListItem item;

    public DeviceItemClickListener(DeviceListAdapter adapter, DeviceListItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        DeviceFindHolder deviceFindHolder;
        DeviceListFragment fragment;
        Intent intent;

        switch (action) {
            case 0:
                // items must hold a DeviceFindHolder whose target is a DeviceListFragment, or
                // these casts throw.
                deviceFindHolder = (DeviceFindHolder) adapter.items;

                if (deviceFindHolder != null) {
                    fragment = (DeviceListFragment) deviceFindHolder.target;
                    String mac = item.getMac();
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null default adapter means the device has no Bluetooth. It is handled like
                    // a disabled one: the fragment shows its tip and no connection is tried.
                    if (defaultAdapter == null ? true : !defaultAdapter.isEnabled()) {
                        fragment.showBluetoothTip();
                    } else {
                        LoadingDialog loadingDialog = fragment.deviceState;
                        // Showing a dialog fragment that is already added throws, so a repeated
                        // tap while connecting leaves the existing dialog in place.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                        }
                        EventViewModel deviceListModel = fragment.eventViewModel;
                        ActionItemBinding connectedCallback = new ActionItemBinding(fragment, mac, 10, false);
                        DeviceConnectionCallback connectRequest = deviceListModel.eventCallback;
                        // Both fields are written on the shared callback before any connect call,
                        // so a later tap overwrites the address and completion callback left by an
                        // earlier one.
                        connectRequest.dialog = connectedCallback;
                        connectRequest.connectedAddress = mac;
                        RCSPController controller = RCSPController.getInstance();
                        BluetoothDevice usingDevice = controller.getUsingDevice();
                        // Drop any other device before connecting to the selected one
                        if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                            controller.disconnectDevice(usingDevice);
                        }
                        // A tap on the device already in use skips connecting and reports success
                        // at once through the same callback. A null in-use device falls through to
                        // connectDevice.
                        if (usingDevice != null && usingDevice.getAddress().equals(mac)) {
                            connectedCallback.onSuccess();
                        } else {
                            // The stored DeviceInfo feeds only the two log lines below.
                            DeviceInfo info = DeviceManager.getDeviceInfo(mac);
                            Logger.log("DeviceListModelImpl", "mac = " + mac);
                            Logger.log("DeviceListModelImpl", "bleMac = " + info.getBleMac());
                            // This call only starts the connection, and nothing in this method
                            // waits for its result.
                            controller.connectDevice(BluetoothUtil.getRemoteDevice(mac));
                        }
                    }
                }
                break;
            case 1:
                deviceFindHolder = (DeviceFindHolder) adapter.items;
                if (deviceFindHolder != null) {
                    fragment = (DeviceListFragment) deviceFindHolder.target;
                    // The MAC reaches DeviceFindActivity in the find_device_mac_value extra.
                    intent = new Intent(fragment.requireContext(), DeviceFindActivity.class);
                    intent.putExtra("find_device_mac_value", item.getMac());
                    fragment.startActivity(intent);
                }
                break;
            default:
                deviceFindHolder = (DeviceFindHolder) adapter.items;
                if (deviceFindHolder != null) {
                    fragment = (DeviceListFragment) deviceFindHolder.target;
                    String mac = item.getMac();
                    MessageDialog messageDialog = fragment.tipDialog;
                    // Returning leaves a dialog that is already showing untouched, rather than
                    // refilling and showing it a second time.
                    if (messageDialog.isAdded()) {
                        return;
                    }
                    messageDialog.title = fragment.getString(R.string.tips);
                    messageDialog.message = fragment.getString(R.string.delete_device_msg);
                    messageDialog.callback = new ActionItemBinding(fragment, mac, 10, false);
                    // Title, message, callback and cancel button are all set before show() is
                    // called.
                    messageDialog.cancelVisible = true;
                    messageDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;
        }
    }
}
