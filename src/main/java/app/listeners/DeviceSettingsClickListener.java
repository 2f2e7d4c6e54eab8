/*
 * Handles every click on the device settings screen, with the type given at construction picking
 * the action. Type 0 goes back; 1, 2 and 4 open the key, name and firmware upgrade screens. Type 3
 * opens device finding once location permission is held, 5 asks before a reset, 6 offers the
 * colour choices, and any other type opens the product manual page. The dialog cases reuse the
 * activity's single messageDialog and set it up only when it is not already added, so a quick
 * second tap does not show it twice.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.audio.dispatch.DispatchWrapper;
import finder.DeviceFindHolder;
import device.DeviceType;
import model.EqPresetDefaults;
import app.dialogs.MessageDialog;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.navigation.ActivityNavigator;
import app.permission.PermissionChecker;
import app.permission.PermissionList;
import views.ViewUtils;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.ManualInfo;
import com.evvivo.audio.data.response.ManualInfoFather;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.DeviceNameActivity;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;
import com.evvivo.audio.ui.KeySettingActivity;
import com.evvivo.audio.ui.WebActivity;

import java.util.List;

public final class DeviceSettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one listener instance is made per button, each with its own type.
     */
    public final int type;
    public final DeviceSettingsActivity activity;

    public DeviceSettingsClickListener(DeviceSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                ActivityNavigator.start(activity, KeySettingActivity.class);
                return;
            case 2:
                ActivityNavigator.start(activity, DeviceNameActivity.class);
                return;
            case 3:
                // Without location permission, the prompt is shown and DispatchWrapper kind 14
                // receives its result. With the permission, the find screen opens directly.
                if (!PermissionChecker.isGranted(activity, PermissionList.of(EqPresetDefaults.LOCATION_PERMISSIONS))) {
                    String message = activity.getString(R.string.location_permission_prompt);
                    DispatchWrapper listener = new DispatchWrapper(activity, 14);
                    MessageDialog dialog = activity.messageDialog;
                    if (!dialog.isAdded()) {
                        // The icon and cancel button are reset here but not in type 5, so the shared
                        // message dialog keeps whatever those fields held from its last use.
                        dialog.iconRes = 0;
                        dialog.cancelVisible = true;
                        dialog.title = activity.getString(R.string.tips);
                        dialog.message = message;
                        dialog.callback = listener;
                        dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    }
                } else {
                    ActivityNavigator.start(activity, DeviceFindActivity.class);
                }
                return;
            case 4:
                ActivityNavigator.start(activity, FirmwareUpgradeActivity.class);
                return;
            case 5: {
                MessageDialog dialog = activity.messageDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(R.string.tips);
                    dialog.message = activity.getString(R.string.reset_tips);
                    dialog.cancelText = activity.getString(R.string.cancel);
                    dialog.confirmText = activity.getString(R.string.ok);
                    // Nothing is reset here; the confirm result goes to DeviceFindHolder kind 12.
                    dialog.callback = new DeviceFindHolder(activity, 12);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 6: {
                DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
                // An unknown device type shows no picker at all.
                if (deviceType != null) {
                    // Pid 2 has its own pair of colour labels, and every other known type shares
                    // the generic pair. Both lists hold two entries, so positions 0 and 1 are the
                    // only choices offered.
                    if (deviceType.getPid() == 2) {
                        activity.showColorPicker(List.of(activity.getString(R.string.color_l2_2), activity.getString(R.string.color_l2_3)));
                    } else {
                        activity.showColorPicker(List.of(activity.getString(R.string.color_2), activity.getString(R.string.color_3)));
                    }
                }
                return;
            }
            default: {
                DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
                // With no known type, the toast text is shown and no page opens.
                if (deviceType == null) {
                    ViewUtils.showToast(activity, "\u8bbe\u5907\u672a\u8fde\u63a5");
                } else {
                    ManualInfoFather father = (ManualInfoFather) activity.viewModel.manualInfo.getValue();
                    // If the LiveData has not yet received a value, or the value has no data list,
                    // the click has no effect.
                    if (father != null && father.getAllData() != null) {
                        for (ManualInfo info : father.getAllData()) {
                            // Pids are compared as strings: a device pid of 2 matches an entry
                            // whose getPid returns "2". The entry's question page is opened in
                            // WebActivity under the product manual title.
                            if (info.getPid().equals(String.valueOf(deviceType.getPid()))) {
                                String questionPage = info.getQuestionPage();
                                Intent intent = new Intent(activity, WebActivity.class);
                                intent.putExtra("title", activity.getString(R.string.product_manual));
                                intent.putExtra("url", questionPage);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
    }
}
