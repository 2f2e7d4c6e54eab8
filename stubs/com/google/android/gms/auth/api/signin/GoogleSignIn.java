// Stand-in for Play services' GoogleSignIn: no one is signed in unless a test sets an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point of Google sign-in. There is no Google account on this device, so
 * getLastSignedInAccount answers null until a test sets one with setLastSignedInAccount.
 */
public final class GoogleSignIn {
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** For tests: the account that counts as signed in on this device (null for none). */
    public static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedInAccount = account;
    }
}
