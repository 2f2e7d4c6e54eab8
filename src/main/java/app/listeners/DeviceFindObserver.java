/*
 * Applies LiveData emissions to the device-finding screen, with the constructor's mode telling
 * onChanged what the value is. Mode 0 refreshes the map position, address text and last-record
 * time of the focused device; mode 1 mirrors whether either side is ringing on the play button;
 * modes 2 and 3 only ask the activity to update its location; any other mode closes the screen
 * when given false. The focused device is read from activity.viewModel.focusLiveData rather than
 * from the emitted value.
 */
package app.listeners;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evvivo.audio.data.DeviceFindInfo;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.DeviceFindActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.DeviceFindBinding;
import app.device.RingMode;
import logging.Logger;
import app.viewmodel.AudioPlayerViewModel;

public final class DeviceFindObserver implements Observer {
    public final int mode;
    public final DeviceFindActivity activity;

    public DeviceFindObserver(DeviceFindActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        DeviceFindActivity activity = this.activity;
        switch (mode) {
            case 0:
                DeviceInfo info = (DeviceInfo) obj;
                AudioPlayerViewModel vm = activity.viewModel;
                LiveData focusLiveData = vm.focusLiveData;
                // focusLiveData is read afresh for each step of mode 0; a null device leaves the
                // location and time labels blank.
                DeviceInfo infoDup = (DeviceInfo) focusLiveData.getValue();
                Pair pair = AudioPlayerViewModel.parseLocation(infoDup);
                if (pair != null) {
                    Object first = pair.first;
                    Double lat = (Double) first;
                    Object second = pair.second;
                    Double lng = (Double) second;
                    activity.moveMapTo(lat, lng);
                }
                DeviceFindBinding b = (DeviceFindBinding) activity.binding;
                TextView tv = b.tvLocation;
                AudioPlayerViewModel vm2 = activity.viewModel;
                LiveData focusLiveData2 = vm2.focusLiveData;
                DeviceInfo info2 = (DeviceInfo) focusLiveData2.getValue();
                String location = info2 == null ? "" : info2.getLocation();
                tv.setText(location);
                DeviceFindBinding b2 = (DeviceFindBinding) activity.binding;
                TextView tv2 = b2.tvTime;
                AudioPlayerViewModel vm3 = activity.viewModel;
                LiveData focusLiveData3 = vm3.focusLiveData;
                DeviceInfo info3 = (DeviceInfo) focusLiveData3.getValue();
                String time = "";
                if (info3 != null) {
                    long recordTime = info3.getLastRecordTime();
                    // The record time is taken as epoch milliseconds and shown as year-month-day
                    // hour:minute in 24-hour form, with a Chinese locale and the default time
                    // zone; a new formatter is built on each emission.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    time = formatter.format(new Date(recordTime));
                }
                tv2.setText(time);
                // updateLocation runs after both labels are filled.
                activity.updateLocation();
                break;
            case 1:
                DeviceFindInfo info4 = (DeviceFindInfo) obj;
                String tag = activity.tag;
                String prefix = "deviceFindInfo ";
                String info5 = String.valueOf(info4);
                String message = prefix + info5;
                Logger.debug(tag, message);
                RingMode left = info4.getLeftState();
                RingMode ringing = RingMode.RINGING;
                // Either side in RINGING is enough: the left state is checked first and the right
                // only when the left is not ringing; any other pair of states clears the
                // selection.
                boolean active = left == ringing;
                if (!active) {
                    RingMode right = info4.getRightState();
                    RingMode ringing2 = RingMode.RINGING;
                    active = right == ringing2;
                }
                if (active) {
                    // The selected state is what the click listener reads to choose between
                    // setting NORMAL and showing a dialog.
                    DeviceFindBinding b3 = (DeviceFindBinding) activity.binding;
                    View ringButton = b3.tvPlayOrPause;
                    ringButton.setSelected(true);
                } else {
                    DeviceFindBinding b4 = (DeviceFindBinding) activity.binding;
                    View ringButton2 = b4.tvPlayOrPause;
                    ringButton2.setSelected(false);
                }
                break;
            case 2:
                // The Pair here and the Float in mode 3 are cast but not used; the emission only
                // triggers updateLocation.
                Pair pair2 = (Pair) obj;
                activity.updateLocation();
                break;
            case 3:
                Float ignored = (Float) obj;
                activity.updateLocation();
                break;
            default:
                Boolean success = (Boolean) obj;
                // False finishes the activity and true does nothing; a null value would throw on
                // unboxing.
                if (!success.booleanValue()) {
                    activity.finish();
                }
        }
    }
}
