/*
 * Handles the two clicks of the dual-device connection screen: type 0 returns to the L2 device
 * screen, and any other type opens the connection tips.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivo.audio.ui.DeviceL2Activity;
import com.evvivo.audio.ui.DoubleConnectTips;
import com.evvivo.audio.ui.DoubleDeviceConnectActivity;

public final class DoubleConnectClickListener implements View.OnClickListener {
    public final int type;
    public final DoubleDeviceConnectActivity activity;

    public DoubleConnectClickListener(DoubleDeviceConnectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                // The flags bring an existing DeviceL2Activity in the task to the top and close
                // the screens above it, instead of stacking a second copy.
                Intent intent = new Intent(activity, DeviceL2Activity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.setFlags(603979776);
                activity.startActivity(intent);
                return;
            default:
                activity.startActivity(new Intent(activity, DoubleConnectTips.class));
        }
    }
}
