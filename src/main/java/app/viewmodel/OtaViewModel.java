package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.r0_2;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import app.manager.y_2;

public class OtaViewModel extends r0_2 {
    public final eb.a_2 otaModel = new eb.a_2(3);
    public boolean isUpgrading = false;
    public a0_2 otaStateData;

    /**
     * Releases the OTA manager when the view model is cleared.
     */
    @Override
    public final void b() {
        ((y_2) this.otaModel.b).release();
    }

    /**
     * The listener is attached only on first access, so OTA state is delivered only after this has
     * been called once.
     */
    public final a0_2 getOtaStateData() {
        if (otaStateData == null) {
            otaStateData = new a0_2();
            OtaStateListener listener = new OtaStateListener(this);
            otaModel.d = listener;
        }
        return otaStateData;
    }

    public final String getFirmwareVersion() {
        eb.a_2 model = this.otaModel;
        String versionName = DeviceStatusManager.getInstance().getDeviceInfo(((RCSPController) model.a).getUsingDevice())
                .getVersionName();
        b2.a_2.q("OtaModelImpl", "getFirmwareVersion = " + versionName);
        // Without a version name the result is empty.
        if (versionName == null) {
            return "";
        }
        // drops everything up to and including the first dot
        return versionName.substring(versionName.indexOf(".") + 1);
    }
}
