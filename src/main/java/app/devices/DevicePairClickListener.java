/*
 * Handles taps on the first-pair screen. Mode 0 runs three checks in turn: Bluetooth on, GPS
 * provider on, and scan permissions granted. Each failed check fills the fragment's single
 * MessageDialog with its own title, text and callback, then stops. DeviceAddActivity starts only
 * after all three checks pass. The other modes open a screen through ActivityNavigator using the
 * fragment's activity as context.
 */
package app.devices;

import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;

import app.audio.dispatch.DispatchWrapper;
import app.dialogs.MessageDialog;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.SettingsActivity;
import com.evvivo.audio.ui.UserInfoActivity;

import app.upload.PickerViews;

import confirm.ConfirmAction;

import java.util.HashSet;

import app.navigation.ActivityNavigator;

import app.permission.PermissionChecker;
import app.permission.PermissionList;

import model.EqPresetDefaults;

/**
 * Click handler for the first-pair screen; mode 0 runs the checks before adding a device, 2 opens
 * settings, 3 the product grid, any other value opens user info.
 */
public final class DevicePairClickListener implements View.OnClickListener {
    // 0: add-device button, 2: settings, 3: product grid, otherwise: account avatar
    public final int mode;
    public final FirstPairFragment fragment;

    public DevicePairClickListener(FirstPairFragment pairFragment, int mode) {
        this.mode = mode;
        this.fragment = pairFragment;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only on the permission branch of mode 0.
        String[] strArr;
        switch (this.mode) {
            case 0:
                FirstPairFragment pairFragment = this.fragment;
                String tag = pairFragment.tag;
                // One dialog instance per fragment is reused for all three prompts. The isAdded
                // checks below make a tap do nothing while any of them is showing.
                MessageDialog messageDialog = pairFragment.deviceState;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // b is true when Bluetooth is unavailable, meaning either there is no adapter or
                // the adapter is off.
                boolean b= true;
                if(defaultAdapter==null){
                    b=true;
                }
                else {
                    b=!defaultAdapter.isEnabled();
                }
                if (b) {
                    if (!messageDialog.isAdded()) {
                        messageDialog.iconRes = 0;
                        messageDialog.cancelVisible = true;
                        messageDialog.title = pairFragment.getString(R.string.please_open_bluetooth);
                        messageDialog.message = pairFragment.getString(R.string.open_bluetooth_tip);
                        messageDialog.callback = new ConfirmAction(pairFragment, 1);
                        // Shown on the activity's support fragment manager instead of the
                        // fragment's child manager as on the device list screen, so getActivity()
                        // must be non-null here.
                        messageDialog.show(pairFragment.getActivity().getSupportFragmentManager(), tag);
                        return;
                    }
                    return;
                } else if (!((LocationManager) pairFragment.getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (!messageDialog.isAdded()) {
                        messageDialog.iconRes = 0;
                        messageDialog.cancelVisible = true;
                        messageDialog.title = pairFragment.getString(R.string.location_disable);
                        messageDialog.message = pairFragment.getString(R.string.location_open_tip);
                        messageDialog.callback = new DispatchWrapper(pairFragment, 27);
                        messageDialog.show(pairFragment.getActivity().getSupportFragmentManager(), tag);
                        return;
                    }
                    return;
                } else {
                    // The set drops duplicates, and its iteration order, and with it the order of
                    // strArr2, is not defined.
                    HashSet hashSet = new HashSet();
                    // API level 31 (Android 12) and above use NEW_SCAN_PERMISSIONS; older releases
                    // use LEGACY_SCAN_PERMISSIONS.
                    if (Build.VERSION.SDK_INT > 30) {
                        strArr = EqPresetDefaults.NEW_SCAN_PERMISSIONS;
                    } else {
                        strArr = EqPresetDefaults.LEGACY_SCAN_PERMISSIONS;
                    }
                    // Collect the scan permissions that are not granted yet
                    for (String str : strArr) {
                        // Each permission is checked on its own so that only the missing ones are
                        // requested. For example, with two scan permissions of which one is
                        // granted, strArr2 ends up with one entry.
                        if (!PermissionChecker.isGranted(pairFragment.getContext(), PermissionList.of(new String[]{str}))) {
                            hashSet.add(str);
                        }
                    }
                    String[] strArr2 = (String[]) hashSet.toArray(new String[0]);
                    if (strArr2.length > 0) {
                        String string = pairFragment.getString(R.string.scanning_permission_prompt);
                        // The missing permissions go to the dialog's callback along with 10 and
                        // false; the dialog text itself does not list them.
                        PickerViews preferenceHandler = new PickerViews(pairFragment, strArr2, 10, false);
                        if (!messageDialog.isAdded()) {
                            messageDialog.title = pairFragment.getString(R.string.tips);
                            messageDialog.cancelVisible = true;
                            messageDialog.message = string;
                            messageDialog.callback = preferenceHandler;
                            messageDialog.show(pairFragment.getActivity().getSupportFragmentManager(), tag);
                            return;
                        }
                        return;
                    }
                    // Reached only when Bluetooth is on, GPS is enabled and no scan permission is
                    // missing.
                    pairFragment.startActivity(new Intent(pairFragment.requireActivity(), DeviceAddActivity.class));
                    return;
                }
            case 2:
                ActivityNavigator.start(this.fragment.getActivity(), SettingsActivity.class);
                return;
            case 3:
                // The grid itself checks Bluetooth, location and the scan permissions on a tap.
                ActivityNavigator.start(this.fragment.getActivity(), DeviceSelectActivity.class);
                return;
            // Mode 1, which FirstPairFragment assigns to the avatar, lands here.
            default:
                ActivityNavigator.start(this.fragment.getActivity(), UserInfoActivity.class);
                return;
        }
    }
}
