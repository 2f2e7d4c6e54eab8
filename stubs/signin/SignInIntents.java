// Stand-in for Play services' sign-in intent helper (renamed signin.SignInIntents): builds the intent of the Google sign-in screen.
package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final SignInLogger LOGGER = new SignInLogger("SignInIntents");

    private SignInIntents() {
    }

    /** The intent of the sign-in screen in this app, carrying the options. */
    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("serverClientId", options.getServerClientId());
        intent.putExtra("requestEmail", options.isEmailRequested());
        return intent;
    }

    /** A tagged debug logger. */
    public static final class SignInLogger {
        private final String tag;

        SignInLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}
