// Stand-in for Play services' GoogleApi.Settings (shrunk name k): c is the default settings.
package com.google.android.gms.common.api;

public final class k {
    public static final k c = new k();

    private k() {
    }
}
