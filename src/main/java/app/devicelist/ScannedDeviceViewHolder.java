package app.devicelist;

import android.view.View;

import androidx.recyclerview.widget.b2_2;

import databinding.ScannedDeviceBinding;

/**
 * Holder for a scanned device row; binding is set in onCreateViewHolder.
 */
public final class ScannedDeviceViewHolder extends b2_2 {
    public ScannedDeviceBinding binding;

    public ScannedDeviceViewHolder(View itemView) {
        super(itemView);
    }
}
