package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.b2_2;

import databinding.DeviceItemBinding;

/**
 * Holder for a saved device row; binding is set in onCreateViewHolder.
 */
public final class DeviceViewHolder extends b2_2 {
    public DeviceItemBinding binding;

    public DeviceViewHolder(View itemView) {
        super(itemView);
    }
}
