/*
 * Row holder that DeviceListAdapter2 creates for any viewType other than 0, assigning checkBox and
 * nameView right after construction.
 */
package app.devicelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ConnectedDeviceHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView nameView;

    public ConnectedDeviceHolder(View v) {
        super(v);
    }
}
