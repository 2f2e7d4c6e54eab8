/*
 * Reacts to the device settings screen in two roles. As a selection listener it saves the chosen
 * colour for the connected device and updates that device's picture. As a LiveData observer, its
 * type picks the job: type 1 receives the latest firmware version and shows or hides the upgrade
 * dot, and any other type receives the connection state. On disconnect it closes the screen; on
 * connect it requests product info and the manual list. Every path reads the current device
 * through DeviceManagerHolder.instance.address, so that address must be set before these callbacks
 * fire.
 */
package app.listeners;

import android.view.View;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import app.audio.dispatch.DispatchWrapper;
import device.DeviceType;
import databinding.DeviceSettingsBinding;
import app.dialogs.OnSelectionListener;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.network.ApiClient;
import app.upload.AppPreferences;
import common.SdkContext;
import app.util.VersionUtils;
import app.viewmodel.DeviceSettingsViewModel;
import com.evvivo.audio.ui.DeviceSettingsActivity;

public final class DeviceSettingsCallback implements OnSelectionListener, Observer {
    /**
     * Chooses the onChanged branch: 1 means the observed value is a version String, and any other
     * value means it is a Boolean connection state. onSelected does not look at it.
     */
    public final int type;
    public final DeviceSettingsActivity activity;

    public DeviceSettingsCallback(DeviceSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String item) {
        ((DeviceSettingsBinding) activity.binding).tvDeviceColor.setText(item);
        // The chosen position serves as both the stored colour index and the index passed to
        // getImageResId, so picking position 0 saves 0 and shows that type's first colour picture.
        String mac = DeviceManagerHolder.instance.address;
        AppPreferences preferences = AppPreferences.getInstance();
        // The key comes from passing the fixed prefix and the device address to f_2.l, so each
        // device keeps its own colour index.
        String key = android.support.v4.media.f_2.l("current_device_color_index_", mac);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
        editor.putInt(key, position);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new index.
        editor.apply();
        // The known device takes the picture in its new colour, and the Home list is told of it.
        DeviceManager.getDeviceInfo(mac).setImageResId(DeviceManager.getDeviceType(mac).getImageResId(position));
        DeviceManagerHolder.instance.updateDevice(DeviceManager.getDeviceInfo(mac));
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                String latestVersion = (String) obj;
                // EVVIVO_LINK never shows the upgrade dot, whatever the version.
                if (DeviceManager.getDeviceType(DeviceManagerHolder.instance.address) == DeviceType.EVVIVO_LINK) {
                    ((DeviceSettingsBinding) activity.binding).otaDotIv.setVisibility(View.GONE);
                } else {
                    // The dot shows only when both strings pass isValid and compareVersion(latest,
                    // current) is positive. A zero or negative result, or an invalid string, hides
                    // it.
                    String currentVersion = activity.viewModel.getFirmwareVersion();
                    if (VersionUtils.isValid(currentVersion) &&
                            VersionUtils.isValid(latestVersion) &&
                            VersionUtils.compareVersion(latestVersion, currentVersion) > 0) {
                        ((DeviceSettingsBinding) activity.binding).otaDotIv.setVisibility(View.VISIBLE);
                    } else {
                        ((DeviceSettingsBinding) activity.binding).otaDotIv.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                Boolean connected = (Boolean) obj;
                // A false value closes the settings screen and sends neither request.
                if (!connected) {
                    activity.finish();
                } else {
                    SdkContext manualData = activity.viewModel.statusHelper;
                    DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
                    if (deviceType != null) {
                        // The product info (its latest firmware version, kind 10) is fetched only
                        // when the device type is known; the manual list (kind 29) always.
                        ApiClient.getService().getProductInfo(String.valueOf(deviceType.getPid())).enqueue(new DispatchWrapper(manualData, 10));
                    }
                    ((DeviceSettingsBinding) activity.binding).firmwareVersionTv.setText(activity.viewModel.getFirmwareVersion());
                    DeviceSettingsViewModel viewModel = activity.viewModel;
                    // Unlike the product info request, which reports to statusHelper, this one
                    // reports to the view model itself under kind 29.
                    ApiClient.getService().getManualList().enqueue(new DispatchWrapper(viewModel, 29));
                }
        }
    }
}
