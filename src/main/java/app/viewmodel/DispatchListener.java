/*
 * Routes one device event into a DeviceViewModel live-data holder. The kind fixed at construction
 * picks both the cast and the target holder. Kinds 0 to 7 each have their own case, and every
 * other kind is treated as ID3 music info. An object of the wrong type throws ClassCastException,
 * and a target holder that was never created throws NullPointerException. Because setValue is
 * used, dispatch must run on the main thread.
 */
package app.viewmodel;

import com.evvivo.audio.data.BatteryInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;

import app.device.PowerState;
import app.device.ToggleState;
import model.PlayStatus;
import model.SwitchStatus;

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
                PlayStatus event = (PlayStatus) obj;
                DeviceViewModel deviceViewModel = this.viewModel;
                deviceViewModel.statusLiveData.setValue(event);
                // Type 2 (the MP3 source) carries its play mode, which also goes to
                // statusValueLiveData; other types update only the event.
                if (event.type == 2) {
                    // Only the play mode is forwarded here, not the whole event.
                    deviceViewModel.statusValueLiveData.setValue(event.playMode);
                }
                return;
            }
            case 1: {
                SwitchStatus stateEvent = (SwitchStatus) obj;
                DeviceViewModel deviceViewModel2 = this.viewModel;
                deviceViewModel2.stateLiveData.setValue(stateEvent);
                // A light that is on (status 2) also forwards its effect.
                if (stateEvent.status == 2) {
                    // Any status other than 2 leaves stateValueLiveData as it was.
                    deviceViewModel2.stateValueLiveData.setValue(stateEvent.value);
                }
                return;
            }
            case 2: {
                Integer num = (Integer) obj;
                this.viewModel.volumeLiveData.setValue(num);
                return;
            }
            case 3: {
                String str = (String) obj;
                this.viewModel.nameLiveData.setValue(str);
                return;
            }
            case 4: {
                PowerState powerState = (PowerState) obj;
                this.viewModel.eqLiveData.setValue(powerState);
                return;
            }
            // This is the kind that DeviceViewModel.getConnectLiveData installs.
            case 5: {
                Boolean bool = (Boolean) obj;
                this.viewModel.connectLiveData.setValue(bool);
                return;
            }
            case 6: {
                ToggleState toggleInfo = (ToggleState) obj;
                this.viewModel.modeLiveData.setValue(toggleInfo);
                return;
            }
            case 7: {
                BatteryInfo batteryInfo = (BatteryInfo) obj;
                this.viewModel.batteryLiveData.setValue(batteryInfo);
                return;
            }
            // Any kind outside 0 to 7, for example 8 or -1, ends up here.
            default: {
                ID3MusicInfo iD3MusicInfo = (ID3MusicInfo) obj;
                this.viewModel.musicInfoLiveData.setValue(iD3MusicInfo);
                return;
            }
        }
    }
}
