// Stand-in for Play services' Identity: the one-tap sign-in client, answering from GoogleSignIn's signed-in account.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Identity {
    /** The action of the intent that shows the one-tap sign-in. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.SIGN_IN";
    static final String EXTRA_ID = "id";
    static final String EXTRA_DISPLAY_NAME = "display_name";
    static final String EXTRA_ID_TOKEN = "id_token";
    /** CommonStatusCodes.SIGN_IN_REQUIRED. */
    private static final int SIGN_IN_REQUIRED = 4;
    /** CommonStatusCodes.CANCELED. */
    private static final int CANCELED = 16;

    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new Client(activity);
    }

    private static final class Client implements SignInClient {
        private final Context context;

        Client(Activity activity) {
            this.context = activity.getApplicationContext();
        }

        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
            TaskCompletionSource<BeginSignInResult> source = new TaskCompletionSource<>();
            // Unlike Play services, which looks up credentials saved for the app, only an account
            // set through GoogleSignIn counts here, so tests must set one to succeed.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
            if (account == null) {
                source.setException(new ApiException(SIGN_IN_REQUIRED, "Cannot find a matching credential."));
                return source.getTask();
            }
            // The intent that the sign-in screen answers with carries the account's credential.
            Intent intent = new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName())
                    .putExtra(EXTRA_ID, account.getEmail())
                    .putExtra(EXTRA_DISPLAY_NAME, account.getDisplayName())
                    .putExtra(EXTRA_ID_TOKEN, account.getIdToken());
            // The intent opens an activity of this app that handles the sign-in action, not a Play
            // services screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            source.setResult(new BeginSignInResult(pendingIntent));
            return source.getTask();
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            if (data == null || !data.hasExtra(EXTRA_ID)) {
                throw new ApiException(CANCELED, "Sign-in was cancelled.");
            }
            return new SignInCredential(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_DISPLAY_NAME),
                    data.getStringExtra(EXTRA_ID_TOKEN));
        }
    }
}
