// Stand-in for Play services' GoogleSignInClient: the client of Google sign-in for an activity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l_2;

/** Google sign-in with the given options. */
public class GoogleSignInClient extends l_2 {
    /** The implementation type where Google Play services is not installed, as here. */
    private static final int NO_IMPLEMENTATION = 2;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        super(activity, activity, null, options, k.c);
    }

    /**
     * How sign-in is carried out: 4 through Play services, 3 through its fallback, 2 where there is
     * no implementation. Play services is not part of the Android framework, so this is 2.
     */
    public int getImplementationType() {
        return NO_IMPLEMENTATION;
    }
}
