/*
 * Reads the firmware version of the device the RCSP controller is currently using. The controller
 * comes from the SdkContext in statusHelper.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import common.SdkContext;
import logging.Logger;

public class DeviceSettingsViewModel extends ViewModel {
    public MutableLiveData versionLiveData;
    public final MutableLiveData manualInfo = new MutableLiveData();

    public final SdkContext statusHelper = new SdkContext(5);

    public final String getFirmwareVersion() {
        SdkContext deviceConnector = this.statusHelper;
        TargetInfoResponse info = DeviceStatusManager.getInstance().getDeviceInfo(((RCSPController) deviceConnector.rcspController).getUsingDevice());
        if (info != null) {
            String verStr = info.getVersionName();
            Logger.info("DeviceSettingsModelImpl", "getFirmwareVersion = " + verStr);
            if (verStr != null) {
                // Drops everything up to and including the first dot, so "1.2.3" becomes "2.3".
                // With no dot, indexOf gives -1 and the whole string is returned.
                return verStr.substring(verStr.indexOf(".") + 1);
            }
        }
        // An empty string means there is no device info or no version name.
        return "";
    }
}
