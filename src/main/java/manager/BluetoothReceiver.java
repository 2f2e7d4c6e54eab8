package manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.model.DeviceModel;

/**
 * Watches the phone's media volume for a DeviceModel: registered when built, it reports every
 * change of the music stream as a percentage through the model, until the owner unregisters
 * it (clearing listener and registered).
 */
public final class BluetoothReceiver {
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public final Context context;
    public DeviceModel listener;
    public boolean registered;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceModel model = listener;
            if (model != null && VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                model.notifyVolume();
            }
        }
    };

    public BluetoothReceiver(Context context, DeviceModel listener) {
        this.context = context;
        this.listener = listener;
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION), Context.RECEIVER_NOT_EXPORTED);
        registered = true;
    }
}
