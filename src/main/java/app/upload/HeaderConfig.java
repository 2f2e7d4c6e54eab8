package app.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.stats.ConfigHolder;
import config.AnalyticsConfig;

/**
 * Fills the shared upload headers in ConfigHolder.config: first holds the SDK header (platform,
 * then the app's name and version, the device model, the Android release and the app key),
 * second the content type of the envelope body. Both are set on the first call and kept.
 */
public final class HeaderConfig {
    private HeaderConfig() {
    }

    public static void init(Context context) {
        PickerViews config = ConfigHolder.config;
        synchronized (config) {
            if (config.first != null && config.second != null) {
                return;
            }
            String appName = context.getPackageName();
            String appVersion = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info.applicationInfo != null) {
                    appName = String.valueOf(context.getPackageManager().getApplicationLabel(info.applicationInfo));
                }
                if (info.versionName != null) {
                    appVersion = info.versionName;
                }
            } catch (Exception ignored) {
                // The package name and an empty version stand in when the package is not found.
            }
            AnalyticsConfig.loadAppKey(context);
            String appKey = AnalyticsConfig.appKey == null ? "" : AnalyticsConfig.appKey;
            config.first = "Android " + appName + "/" + appVersion + " " + Build.MODEL + "/"
                    + Build.VERSION.RELEASE + " " + appKey;
            // The envelope is sent as raw bytes.
            config.second = "application/octet-stream";
        }
    }
}
