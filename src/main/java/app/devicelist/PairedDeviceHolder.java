/*
 * Row holder that DeviceListAdapter2 creates for viewType 0; nameView and checkBox are looked up
 * once in onCreateViewHolder and reused on each bind.
 */
package app.devicelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairedDeviceHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public CheckBox checkBox;

    public PairedDeviceHolder(View v) {
        super(v);
    }
}
