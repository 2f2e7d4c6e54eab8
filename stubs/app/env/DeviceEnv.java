// Stand-in for the analytics SDK's device environment collector: the plain facts it reads from the framework, kept locally.
package app.env;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class DeviceEnv {
    private DeviceEnv() {
    }

    public static Map<String, String> collect(Context context) {
        Map<String, String> env = new HashMap<>();
        env.put("package", context.getPackageName());
        env.put("model", Build.MODEL);
        env.put("os_version", Build.VERSION.RELEASE);
        return env;
    }
}
