package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.DeviceEventCallback;
import app.manager.BluetoothManager3;
import app.manager.DeviceManagerHolder;

import java.util.HashMap;

public class EventViewModel extends ViewModel {
    public MutableLiveData eventLiveData;
    public final DeviceEventCallback eventCallback = new DeviceEventCallback();

    @Override
    public final void onCleared() {
        DeviceEventCallback callback = this.eventCallback;
        // The same callback is removed from both the RCSP controller and BluetoothManager3, or it
        // would keep receiving events after the screen is gone.
        callback.controller.removeBTRcspEventCallback(callback);
        HashMap hashMap = BluetoothManager3.deviceMap;

        DeviceManagerHolder.instance.getClass();

        BluetoothManager3.eventCallbacks.remove(callback);
    }
}
