// Stand-in for Play services' one-tap SignInClient: offers the signed-in Google account, if there is one.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {
    /**
     * Starts a one-tap sign-in: succeeds with the intent that shows it where a Google account is
     * signed in on the device, and fails with an ApiException where there is none.
     */
    Task<BeginSignInResult> beginSignIn(BeginSignInRequest request);

    /** The credential in the result of the sign-in intent; an ApiException where the user cancelled. */
    SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException;
}
