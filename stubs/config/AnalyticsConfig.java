// Stand-in for the analytics SDK's configure state (app key, channel, pre-init and policy-grant checks); nothing is sent anywhere.
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import store.AppStore;

public final class AnalyticsConfig {
    public static final Object preInitLock = new Object();
    public static final Object policyLock = new Object();
    /** 1 once the app has run its pre-init step. */
    public static int preInitState;
    public static boolean initialized;
    public static String appKey;
    public static String channel;

    private AnalyticsConfig() {
    }

    /** Reads the app key and channel from the manifest's meta-data; the channel defaults to "Unknown". */
    public static void loadAppKey(Context context) {
        if (context == null || hasAppKey()) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object key = meta.get("UMENG_APPKEY");
                Object ch = meta.get("UMENG_CHANNEL");
                if (key != null && !TextUtils.isEmpty(key.toString().trim())) {
                    appKey = key.toString().trim();
                }
                if (ch != null && !TextUtils.isEmpty(ch.toString().trim())) {
                    channel = ch.toString().trim();
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "Unknown";
        }
    }

    public static boolean hasAppKey() {
        return !TextUtils.isEmpty(appKey);
    }

    /** True while no policy-grant result has been stored: this build has no call that stores one. */
    public static boolean isPolicyGrantMissing(Context context) {
        return TextUtils.isEmpty(AppStore.getValue(context, "policy_grant_result"));
    }

    /** The first ("zero") packet is due until its answer has been handled. */
    public static boolean needsZeroPacket(Context context) {
        return !AppStore.isActive(context);
    }
}
