// Stand-in for WorkManager's Trackers (kept under its shrunk name i_2): reads the device state that work constraints depend on.
package n2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class i_2 {
    private final Context context;

    public i_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    private Intent batteryStatus() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** True while plugged in (or full), from the sticky battery broadcast. */
    public boolean isCharging() {
        Intent status = batteryStatus();
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** WorkManager's rule: not low when charging or above 15 %. */
    public boolean isBatteryNotLow() {
        Intent status = batteryStatus();
        if (status == null) {
            return true;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (state == BatteryManager.BATTERY_STATUS_UNKNOWN || level < 0 || scale <= 0) {
            return true;
        }
        return state == BatteryManager.BATTERY_STATUS_CHARGING || level / (float) scale > 0.15f;
    }
}
