// Stand-in for Baidu map's SDKInitializer: records the privacy consent and the coordinate system the map uses.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static volatile boolean agreePrivacy;
    private static volatile boolean initialized;
    private static volatile CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Initializes the map; the user must have agreed to the privacy policy first. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("The user has not agreed to the map privacy policy: call setAgreePrivacy first");
        }
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
