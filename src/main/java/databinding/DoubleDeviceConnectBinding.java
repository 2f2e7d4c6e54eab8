/*
 * Collects the root of an inflated dual-connection layout and eight of its children into typed
 * final fields, so callers reach each view without repeated lookups or casts. The constructor is
 * private, so bind is the only way to build one. bind searches the given root for each id in a
 * fixed order and stops with a NullPointerException at the first id it cannot find. It then casts
 * the root and every child by array position, and getRoot returns the view bind received.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivo.audio.R;

/**
 * View binding for activity_double_device_connect: the back and tips buttons, the dual-connection
 * switch, the other phone's name, the unsupported note, and the lists of connected phones and of
 * phones used before.
 */
public final class DoubleDeviceConnectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final Switch swDoubleConnect;
    @NonNull
    public final TextView tvOtherPhone;
    @NonNull
    public final TextView tvUnsupported;
    @NonNull
    public final LinearLayout llDeviceLists;
    @NonNull
    public final RecyclerView rvConnectedDevices;
    @NonNull
    public final RecyclerView rvHistoryDevices;

    /**
     * Private, so every instance comes from bind after all eight lookups have succeeded.
     */
    private DoubleDeviceConnectBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull TextView tvTips, @NonNull Switch swDoubleConnect, @NonNull TextView tvOtherPhone,
            @NonNull TextView tvUnsupported, @NonNull LinearLayout llDeviceLists,
            @NonNull RecyclerView rvConnectedDevices, @NonNull RecyclerView rvHistoryDevices) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTips = tvTips;
        this.swDoubleConnect = swDoubleConnect;
        this.tvOtherPhone = tvOtherPhone;
        this.tvUnsupported = tvUnsupported;
        this.llDeviceLists = llDeviceLists;
        this.rvConnectedDevices = rvConnectedDevices;
        this.rvHistoryDevices = rvHistoryDevices;
    }

    /** Binds an inflated activity_double_device_connect; a missing view fails with its name. */
    @NonNull
    public static DoubleDeviceConnectBinding bind(@NonNull View view) {
        // The index order here must match the casts below, with iv_back at 0 through
        // rv_history_devices at 7; changing one side alone either fails a cast or puts the wrong
        // view in a field.
        int[] ids = {R.id.iv_back, R.id.tv_tips, R.id.sw_double_connect, R.id.tv_other_phone,
                R.id.tv_unsupported, R.id.ll_device_lists, R.id.rv_connected_devices, R.id.rv_history_devices};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById checks the given view and its descendants, and returns null when none
            // has the id.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/entry name for the
                // message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // A ClassCastException follows if the root is not a ConstraintLayout or a child's type
        // differs, for example if sw_double_connect is not a Switch.
        return new DoubleDeviceConnectBinding((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1],
                (Switch) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (RecyclerView) views[6], (RecyclerView) views[7]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
