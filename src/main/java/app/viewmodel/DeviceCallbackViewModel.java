package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.device2.DeviceScanModel;
import app.manager.BluetoothManager2;

public class DeviceCallbackViewModel extends ViewModel {
    public MutableLiveData statusLiveData;
    public final DeviceScanModel deviceCallbacks = new DeviceScanModel();

    @Override
    public final void onCleared() {
        DeviceScanModel commandExecutor = this.deviceCallbacks;
        // The scan is stopped before the model is detached, so no new result reaches a cleared
        // list.
        commandExecutor.config.stopScan();
        BluetoothManager2.scannedDevices.remove(commandExecutor);
        this.deviceCallbacks.devices.clear();
        // The RCSP callback is a separate object from the callback removed from scannedDevices, so
        // both must be removed.
        RCSPController.getInstance().removeBTRcspEventCallback(commandExecutor.rcspCallback);
    }
}
