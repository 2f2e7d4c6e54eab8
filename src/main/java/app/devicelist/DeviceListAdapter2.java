/*
 * Adapter backing two device checklists, picked once by the type passed to the constructor: 0
 * builds paired-device rows, anything else builds rows for devices that can be connected. items
 * must hold DeviceBtInfo objects and is read on every bind. host is handed on to
 * DeviceCheckListener, which casts it to DoubleConnectObserver when a box is tapped. Each bind
 * installs a fresh listener, so a tap acts on the device the row currently shows.
 */
package app.devicelist;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;

import java.util.ArrayList;

public final class DeviceListAdapter2 extends RecyclerView.Adapter {
    public ArrayList items;
    public Object host;
    /**
     * Fixed at construction; every method branches on this rather than on RecyclerView's per-item
     * view type argument.
     */
    public final int viewType;

    public DeviceListAdapter2(int type) {
        this.viewType = type;
    }

    @Override
    public int getItemCount() {
        // Both branches give the same count: 0 while items is null, otherwise its size.
        switch(this.viewType) {
            case 0: {
                ArrayList filteredList = this.items;
                return filteredList == null ? 0:filteredList.size();
            }

            default: {
                ArrayList filteredList = this.items;
                return filteredList == null ? 0:filteredList.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch(this.viewType) {
            case 0: {
                PairedDeviceHolder pairedHolder = (PairedDeviceHolder) holder;
                DeviceBtInfo device = (DeviceBtInfo) items.get(index);
                TextView portList = pairedHolder.nameView;
                CheckBox checkbox = pairedHolder.checkBox;
                portList.setText(device.getBtName());
                // The phone's own Bluetooth name is read on every bind; if the service or its
                // adapter is missing, devicename stays null and the checkbox is always shown.
                BluetoothManager bl = (BluetoothManager) pairedHolder.itemView.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                String devicename = null;
                BluetoothAdapter bluetoothadapter;
                if(bl != null && (bluetoothadapter = bl.getAdapter()) != null) {
                    devicename = bluetoothadapter.getName();
                }
                // The entry for this phone itself gets no checkbox
                if(devicename != null && device.getBtName().equals(devicename)) {
                    checkbox.setVisibility(View.GONE);
                }
                else {
                    checkbox.setVisibility(View.VISIBLE);
                    // Clearing the listener first keeps setChecked(true) from firing the previous
                    // device's DeviceCheckListener on a recycled row.
                    checkbox.setOnCheckedChangeListener(null);
                    checkbox.setChecked(true);
                    // Mode 0 matches this list, so the listener takes its paired-list branch.
                    checkbox.setOnCheckedChangeListener(new DeviceCheckListener(this, device, 0));
                }
                return;
            }

            default: {
                ConnectedDeviceHolder connectedHolder = (ConnectedDeviceHolder) holder;
                DeviceBtInfo connectingdevice = (DeviceBtInfo) items.get(index);
                connectedHolder.nameView.setText(connectingdevice.getBtName());
                CheckBox checkBox1 = connectedHolder.checkBox;
                // The old listener is detached and the box cleared before the new listener is
                // attached so the recycled row's old listener does not see this change.
                checkBox1.setOnCheckedChangeListener(null);
                checkBox1.setChecked(false);
                // Every row in this list starts unchecked; a user tap to checked then also shows
                // the loading dialog through mode 1.
                checkBox1.setOnCheckedChangeListener(new DeviceCheckListener(this, connectingdevice, 1));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        switch(this.viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double_connect_device_list, parent, false);
                PairedDeviceHolder pairedHolder = new PairedDeviceHolder(itemView);
                pairedHolder.nameView = itemView.findViewById(R.id.tv_device_name);
                pairedHolder.checkBox = itemView.findViewById(R.id.ck_dual);
                return pairedHolder;
            }

            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double_connected_list, parent, false);
                ConnectedDeviceHolder connectedHolder = new ConnectedDeviceHolder(itemView);
                connectedHolder.nameView = itemView.findViewById(R.id.tv_device_name);
                connectedHolder.checkBox = itemView.findViewById(R.id.ck_dual);
                return connectedHolder;
            }
        }
    }
}
