/*
 * Keeps a device-list row's view with the DeviceItemBinding that DeviceListAdapter attaches right
 * after creating the holder.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DeviceItemBinding;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public DeviceItemBinding binding;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
