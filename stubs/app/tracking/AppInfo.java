// Stand-in for the analytics SDK's process-name helper (under the name this app gives it): the running process's name.
package app.tracking;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public final class AppInfo {
    private AppInfo() {
    }

    /** The current process's name, or "" where it cannot be told. */
    public static String getName(Context context) {
        String name = Application.getProcessName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
