package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvivo.audio.R;

public final class ItemDeviceScannedBinding
        extends DeviceViewHolder {

    /**
     * Keyed by view id. Looking up an id that was never put here returns SparseIntArray's default
     * of 0.
     */
    public static final SparseIntArray STATE_IDS;
    static {
        // 初始化视图ID映射
        STATE_IDS =  new SparseIntArray();
        STATE_IDS .put(R.id.sl_bt_earphone, 4);
        STATE_IDS .put(R.id.tv_device_state, 5);
    }

    public long mDirtyFlags;

    public ItemDeviceScannedBinding(View view, ImageView icon, TextView nameText, TextView stateText) {
        super(view, icon, nameText, stateText);
    }

    /**
     * Writes the bound device into the row: its name, and its address as the second line. Bit 1
     * of mDirtyFlags marks the device as changed and bit 2 a full rebind.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((flags & 3L) != 0L && device != null) {
            nameText.setText(device.getDeviceName());
            stateText.setText(device.getMac());
        }
    }
}
