package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import events.DeviceStatusCallback;
import app.manager.BluetoothManager2;

public class DeviceCallbackViewModel extends ViewModel {
    public MutableLiveData statusLiveData;
    public final DeviceStatusCallback deviceCallbacks = new DeviceStatusCallback();

    @Override
    public final void onCleared() {
        DeviceStatusCallback commandExecutor = this.deviceCallbacks;
        // Polling is stopped before the callback is detached, so no new result reaches a cleared
        // cache.
        commandExecutor.poller.stop();
        BluetoothManager2.scannedDevices.remove(commandExecutor);
        this.deviceCallbacks.cache.clear();
        // The RCSP callback is a separate object from the callback removed from scannedDevices, so
        // both must be removed.
        RCSPController.getInstance().removeBTRcspEventCallback(commandExecutor.rcspCallback);
    }
}
