// Stand-in for WorkManager's SystemForegroundService (field under the shrunk name the app's code reads): the service
// that shows the notifications of foreground work.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    /** The notification manager that the posted notify calls go through. */
    public NotificationManager e;

    @Override
    public void onCreate() {
        super.onCreate();
        e = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
