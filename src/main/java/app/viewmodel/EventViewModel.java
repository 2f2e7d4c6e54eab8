package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device2.DeviceConnectionCallback;
import app.manager.DeviceManager;

public class EventViewModel extends ViewModel {
    public MutableLiveData eventLiveData;
    public final DeviceConnectionCallback eventCallback = new DeviceConnectionCallback();

    @Override
    public final void onCleared() {
        DeviceConnectionCallback callback = this.eventCallback;
        // The same callback is removed from both the RCSP controller and DeviceManager, or it
        // would keep receiving events after the screen is gone.
        callback.controller.removeBTRcspEventCallback(callback);

        DeviceManager.listeners.remove(callback);
    }
}
