// Stand-in for the analytics SDK's device-OAID reader (shrunk name p in this package): no vendor OAID service exists here, so it reads none.
package com.bumptech.glide.manager;

import android.content.Context;

/** Reads the device's advertising id (OAID) from the phone vendor's service on a background thread. */
public final class p implements Runnable {
    public final Context context;
    public final int kind;
    public final boolean force;

    public p(Context context, int kind, boolean force) {
        this.context = context;
        this.kind = kind;
        this.force = force;
    }

    @Override
    public void run() {
        // The vendor OAID services (MSA) are not part of the Android framework, so there is no
        // id to read and nothing is stored.
    }
}
