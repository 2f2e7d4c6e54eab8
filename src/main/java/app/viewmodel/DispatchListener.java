package app.viewmodel;

import com.evvivo.audio.data.BatteryInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;

import app.device.PowerState;
import app.device.ToggleState;
import model.ConnectionEvent;
import model.StateEvent;

/**
 * One class covers nine LiveData targets; kind picks the target, and obj must be the type that
 * case casts to, or a ClassCastException is thrown.
 */
public final class DispatchListener {
    public final int kind;
    public final DeviceViewModel viewModel;

    public DispatchListener(DeviceViewModel deviceViewModel, int kind) {
        this.kind = kind;
        this.viewModel = deviceViewModel;
    }

    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 0: {
                ConnectionEvent event = (ConnectionEvent) obj;
                DeviceViewModel deviceViewModel = this.viewModel;
                deviceViewModel.statusLiveData.k(event);
                // Status 2 carries a value, which also goes to statusValueLiveData; other statuses
                // update only the event.
                if (event.status == 2) {
                    deviceViewModel.statusValueLiveData.k(event.value);
                }
                return;
            }
            case 1: {
                StateEvent stateEvent = (StateEvent) obj;
                DeviceViewModel deviceViewModel2 = this.viewModel;
                deviceViewModel2.stateLiveData.k(stateEvent);
                // Same rule as case 0: status 2 also forwards the value.
                if (stateEvent.status == 2) {
                    deviceViewModel2.stateValueLiveData.k(stateEvent.value);
                }
                return;
            }
            case 2: {
                Integer num = (Integer) obj;
                this.viewModel.volumeLiveData.k(num);
                return;
            }
            case 3: {
                String str = (String) obj;
                this.viewModel.nameLiveData.k(str);
                return;
            }
            case 4: {
                PowerState powerState = (PowerState) obj;
                // PowerState values go to eqLiveData.
                this.viewModel.eqLiveData.k(powerState);
                return;
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                this.viewModel.connectLiveData.k(bool);
                return;
            }
            case 6: {
                ToggleState toggleInfo = (ToggleState) obj;
                this.viewModel.modeLiveData.k(toggleInfo);
                return;
            }
            case 7: {
                BatteryInfo batteryInfo = (BatteryInfo) obj;
                this.viewModel.batteryLiveData.k(batteryInfo);
                return;
            }
            // Any kind outside 0 to 7 is treated as ID3 music info.
            default: {
                ID3MusicInfo iD3MusicInfo = (ID3MusicInfo) obj;
                this.viewModel.musicInfoLiveData.k(iD3MusicInfo);
                return;
            }
        }
    }
}
