/*
 * Handles taps on the device list screen, with one instance per button and the action fixed by
 * mode. The add-device path requires Bluetooth to be on and the GPS provider to be enabled. It
 * reuses the fragment's tipDialog for the location prompt and hands the Bluetooth prompt to the
 * fragment's showBluetoothTip. Only when both checks pass does it start DeviceAddActivity. The
 * other modes open a screen through ActivityNavigator with the fragment's context.
 */
package app.devices;

import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import app.dialogs.MessageDialog;
import app.dispatch.CallbackAdapter;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.SettingsActivity;
import com.evvivo.audio.ui.UserInfoActivity;

import app.navigation.ActivityNavigator;

/**
 * Click handler for the device list screen; mode picks the action, the add-device flow for 0,
 * the settings screen for 2, the product grid for 3 and the user info screen for any other value.
 */
public final class DeviceListClickListener implements View.OnClickListener {
    // 0: add-device button, 2: settings, 3: product grid, otherwise: account avatar
    public final int mode;
    public final DeviceListFragment fragment;

    public DeviceListClickListener(DeviceListFragment deviceListFragment, int mode) {
        this.mode = mode;
        this.fragment = deviceListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceListFragment deviceListFragment = this.fragment;
                // A null default adapter means the device has no Bluetooth at all. That case is
                // treated the same as Bluetooth switched off and leads to the Bluetooth tip.
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                boolean ret=false;
                if(defaultAdapter == null){
                    ret=false;
                }
                else {
                    ret=defaultAdapter.isEnabled();
                }
                if (ret) {
                    // Only the GPS provider is checked, so a device with only network positioning
                    // still counts as location disabled. Unlike the first-pair handler, this path
                    // does not check scan permissions.
                    if (!((LocationManager) deviceListFragment.requireContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        MessageDialog messageDialog = deviceListFragment.tipDialog;
                        // tipDialog is one shared instance. While it is already showing, whether
                        // for the Bluetooth tip or the location tip, the tap does nothing instead
                        // of showing the same dialog a second time.
                        if (!messageDialog.isAdded()) {
                            messageDialog.iconRes = 0;
                            messageDialog.cancelVisible = true;
                            messageDialog.title = deviceListFragment.getString(R.string.location_disable);
                            messageDialog.message = deviceListFragment.getString(R.string.location_open_tip);
                            messageDialog.callback = new CallbackAdapter(deviceListFragment, 29);
                            messageDialog.show(deviceListFragment.getChildFragmentManager(), deviceListFragment.tag);
                            return;
                        }
                        return;
                    }
                    deviceListFragment.startActivity(new Intent(deviceListFragment.requireActivity(), DeviceAddActivity.class));
                    return;
                }
                deviceListFragment.showBluetoothTip();
                return;
            case 2:
                ActivityNavigator.start(this.fragment.getContext(), SettingsActivity.class);
                return;
            case 3:
                // The grid itself checks Bluetooth, location and the scan permissions on a tap.
                ActivityNavigator.start(this.fragment.getContext(), DeviceSelectActivity.class);
                return;
            // Mode 1, which the fragment assigns to the avatar, lands here.
            default:
                ActivityNavigator.start(this.fragment.getContext(), UserInfoActivity.class);
                return;
        }
    }
}
