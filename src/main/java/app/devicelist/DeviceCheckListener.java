/*
 * Reacts to a device row's checkbox being toggled by turning connection on or off for that
 * device's Bluetooth address through the host activity's connectManager. DeviceListAdapter2
 * creates one per bind, passing itself, the row's DeviceBtInfo and a mode matching its own
 * viewType. The adapter must be a DeviceListAdapter2 whose host is a DoubleConnectObserver, or the
 * casts throw ClassCastException.
 */
package app.devicelist;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.ui.DoubleDeviceConnectActivity;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;

import app.listeners.DoubleConnectObserver;
import app.dialogs.LoadingDialog;

public final class DeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceBtInfo device;

    public final RecyclerView.Adapter adapter;
    /**
     * 0 for the paired list; any other value takes the branch that can also show the loading
     * dialog.
     */
    public final int mode;

    public DeviceCheckListener(RecyclerView.Adapter adapter, DeviceBtInfo device, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean v) {
        switch(mode) {
            case 0: {
                DeviceListAdapter2 listAdapter =  (DeviceListAdapter2) this.adapter;
                // Only react to changes made by the user, not by binding
                if(buttonView.isPressed()) {
                    // A null host makes the tap do nothing beyond the checkbox's own state change.
                    DoubleConnectObserver activity = (DoubleConnectObserver) listAdapter.host;
                    if(activity != null) {
                        activity.activity.connectManager.setDeviceConnectEnable(this.device.getAddress(), v);
                    }
                }
                break;
            }

            default: {
                DeviceListAdapter2 listAdapter =  (DeviceListAdapter2) this.adapter;
                if(buttonView.isPressed()) {
                    DoubleConnectObserver activity = (DoubleConnectObserver) listAdapter.host;
                    if(activity != null) {
                        DoubleDeviceConnectActivity doubledeviceconn = activity.activity;
                        // The dialog appears only when the box becomes checked, and the isAdded
                        // check keeps the same dialog fragment from being shown twice.
                        if(v) {
                            LoadingDialog dialog = doubledeviceconn.loadingDialog;
                            if(!dialog.isAdded()) {
                                dialog.show(doubledeviceconn.getSupportFragmentManager(), "DoubleDeviceConnectActivity");
                            }
                        }
                        doubledeviceconn.connectManager.setDeviceConnectEnable(this.device.getAddress(), v);
                    }
                }
            }
        }
    }
}
