// Stand-in for the analytics SDK's send notifier: counts envelopes the server took.
package config;

import android.content.Context;
import android.util.Log;

public final class SendNotifier {
    private int sent;

    private SendNotifier() {
    }

    public static SendNotifier create(Context context) {
        return new SendNotifier();
    }

    public synchronized void onSuccess() {
        sent++;
        Log.d("MobclickRT", "--->>> envelopes sent: " + sent);
    }
}
