/*
 * Connects device-list updates and Bluetooth connection results to UI code. List and refresh
 * notifications from DeviceManager forward the manager's current device list to the optional
 * listener field. RCSP connection callbacks settle a pending connect dialog for the device whose
 * address matches connectedAddress. A status-1 connection also records the device's address in
 * DeviceManager when that address is valid.
 */
package app.device2;

import android.bluetooth.BluetoothDevice;

import app.devices.DeviceListFragment;
import common.ActionItemBinding;
import app.manager.DeviceManager;
import app.manager.DeviceListener;
import app.manager.DeviceManagerHolder;

import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import views.ViewUtils;


import java.util.ArrayList;

import util.StringUtils;

/**
 * Construction registers this instance with both the RCSP controller and
 * DeviceManager.listeners.
 */
public final class DeviceConnectionCallback extends BTRcspEventCallback implements DeviceListener
{
    public final RCSPController controller;
    /**
     * The pending connect request. It is cleared once a result arrives for connectedAddress, so
     * each request is settled at most once.
     */
    public ActionItemBinding dialog;
    public com.google.android.material.textfield.i_2 listener;
    /**
     * Address whose connection result settles dialog; results for other devices leave the dialog
     * pending.
     */
    public String connectedAddress;

    public DeviceConnectionCallback()
    {
        RCSPController instance = RCSPController.getInstance();
        controller = instance;
        connectedAddress = "";
        instance.addBTRcspEventCallback(this);
        DeviceManager instance2 = DeviceManagerHolder.instance;
        instance2.getClass();
        ArrayList<DeviceListener> listeners = DeviceManager.listeners;
        listeners.add(this);
    }

    @Override
    public final void onDeviceList(ArrayList list)
    {
        com.google.android.material.textfield.i_2 listener = this.listener;
        // Nothing is updated until a listener is attached.
        if (listener == null) return;

        listener.g(list);
    }

    @Override
    public final void onDeviceUpdated(DeviceInfo info)
    {
        com.google.android.material.textfield.i_2 listener = this.listener;
        if (listener == null) return;

        DeviceManager instance = DeviceManagerHolder.instance;
        instance.getClass();
        // Sends the manager's full device list, not just the updated entry.
        ArrayList devices = DeviceManager.getDevices();

        listener.g(devices);
    }

    @Override
    public final void onRefresh()
    {
        com.google.android.material.textfield.i_2 listener = this.listener;
        if (listener == null) return;

        DeviceManager instance = DeviceManagerHolder.instance;
        instance.getClass();
        ArrayList devices = DeviceManager.getDevices();

        listener.g(devices);
    }

    @Override
    public final void onConnection(BluetoothDevice bluetoothDevice, int i)
    {
        super.onConnection(bluetoothDevice, i);

        // Statuses 0 and 2 count as failure and 1 and 4 as success; any other status leaves the
        // dialog pending.
        if (i == 0 || i == 2) {
            if (bluetoothDevice.getAddress().equals(connectedAddress)) {
                ActionItemBinding dialog = this.dialog;
                if (dialog != null) {
                    // Assumes the dialog's first element is a DeviceListFragment. Its progress
                    // dialog is dismissed before the failure toast is shown.
                    final DeviceListFragment fragment = (DeviceListFragment)dialog.first;
                    fragment.deviceState.dismiss();
                    ViewUtils.showToast(fragment.requireContext(), fragment.getString(R.string.device_connect_fail));
                }
                // Cleared even when no dialog was set, so a later result for the same address
                // settles nothing.
                this.dialog = null;
            }
        }
        else if (i == 1 || i == 4 ) {
            if (bluetoothDevice.getAddress().equals(connectedAddress)) {
                ActionItemBinding dialog = this.dialog;
                if (dialog != null) {
                    dialog.onSuccess();
                }
                this.dialog = null;
            }
        }

        if (i == 0) {
            final String address = bluetoothDevice.getAddress();

            DeviceManager instance = DeviceManagerHolder.instance;
            String identifier = instance.address;

            address.equals(identifier);
        }
        else if (i == 1) {
            final String address2 = bluetoothDevice.getAddress();

            DeviceManager instance2 = DeviceManagerHolder.instance;
            // Only a valid address replaces the manager's stored one; an invalid one keeps the
            // previous value.
            if (StringUtils.isValidAddress(address2))
                instance2.address = address2;

            final String address3 = bluetoothDevice.getAddress();

            String identifier = instance2.address;
            address3.equals(identifier);
        }
        else if (i == 2) {
            final String address4 = bluetoothDevice.getAddress();

            DeviceManager instance3 = DeviceManagerHolder.instance;
            String identifier = instance3.address;

            address4.equals(identifier);
        }
    }
}
