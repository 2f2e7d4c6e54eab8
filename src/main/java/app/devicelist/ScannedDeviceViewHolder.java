/*
 * Holds a scanned-device row view and the data binding DeviceListAdapter assigns after
 * construction.
 */
package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



public final class ScannedDeviceViewHolder extends RecyclerView.ViewHolder {
    public app.ui.binding.DeviceViewHolder binding;

    public ScannedDeviceViewHolder(View itemView) {
        super(itemView);
    }
}
