/*
 * Exposes firmware-update state and the firmware version of the device in use. getOtaStateData
 * aliases otaStateData to upgradableVersion on its first call and only then installs a
 * CallbackAdapter on the model holder, so later calls return the same LiveData without registering
 * again. getFirmwareVersion reads the version name through DeviceStatusManager. onCleared releases
 * the holder's b field when the ViewModel is discarded.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import common.ModelHolder;

public class OtaViewModel extends ViewModel {
    public final ModelHolder otaModel = new ModelHolder(3);
    public boolean isUpgrading = false;
    public MutableLiveData otaStateData;
    /** The firmware version the server offers for the connected device. */
    public final MutableLiveData upgradableVersion = new MutableLiveData();

    @Override
    public final void onCleared() {
        this.otaModel.b.release();
    }

    public final MutableLiveData getOtaStateData() {
        if (otaStateData == null) {
            otaStateData = upgradableVersion;
            CallbackAdapter listener = new CallbackAdapter(this);
            otaModel.callback = listener;
        }
        return otaStateData;
    }

    public final String getFirmwareVersion() {
        ModelHolder model = this.otaModel;
        String versionName = DeviceStatusManager.getInstance().getDeviceInfo(((RCSPController) model.a).getUsingDevice())
                .getVersionName();
        logging.Logger.info("OtaModelImpl", "getFirmwareVersion = " + versionName);
        // A null name yields an empty string. For "1.2.3", indexOf gives 1, so "2.3" is returned.
        // A name without a dot gives -1 + 1 = 0, so the full name comes back.
        if (versionName == null) {
            return "";
        }
        // drops everything up to and including the first dot
        return versionName.substring(versionName.indexOf(".") + 1);
    }
}
