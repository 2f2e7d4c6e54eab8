/*
 * Builds a single key-setting entry from an ear side, a button action and a media command, and
 * sends it to the device that the settings manager's controller reports as in use. Each enum
 * contributes its value field as the key number, the action or the function. The outcome goes to a
 * DispatchingCallback bound to the settings manager with code 13. The LiveData fields and the
 * event callback are held here but applyKeySettings does not touch them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.libversion.DispatchingCallback;
import app.device.ButtonAction;
import app.device.EarSide;
import app.device.MediaCommand;
import app.model.DeviceSettingsManager;
import app.device2.DoubleConnectEventCallback;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.ArrayList;

public class KeySettingViewModel extends ViewModel {
    public final String tag = getClass().getSimpleName();
    public final DeviceSettingsManager keySettingModel = new DeviceSettingsManager();
    public final MutableLiveData connectedLiveData = new MutableLiveData();
    public final RCSPController rcspController = RCSPController.getInstance();
    public final DoubleConnectEventCallback eventCallback = new DoubleConnectEventCallback(this, 5);
    public MutableLiveData keySettingsData;

    @Override
    public final void onCleared() {
    }

    public final void applyKeySettings(EarSide earSide, ButtonAction buttonAction, MediaCommand mediaCommand) {
        DeviceSettingsManager deviceSettingsManager = this.keySettingModel;
        // The controller API takes a list, but exactly one entry is sent per call.
        ArrayList arrayList = new ArrayList();
        ADVInfoResponse.KeySettings keySettings = new ADVInfoResponse.KeySettings();
        keySettings.setKeyNum(earSide.value);
        keySettings.setAction(buttonAction.value);
        keySettings.setFunction(mediaCommand.value);
        arrayList.add(keySettings);
        logging.Logger.info("KeySettingModelImpl", "setUI = " + arrayList);
        // configKeySettings runs on the shared RCSPController instance, while the target device
        // comes from the manager's own controller field.
        RCSPController.getInstance().configKeySettings(deviceSettingsManager.controller.getUsingDevice(), arrayList, new DispatchingCallback(deviceSettingsManager, 13));
    }
}
