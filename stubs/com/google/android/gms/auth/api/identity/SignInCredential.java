// Stand-in for Play services' SignInCredential: the account a one-tap sign-in returned.
package com.google.android.gms.auth.api.identity;

/**
 * Unlike the library's credential, this carries no password or profile picture.
 */
public final class SignInCredential {
    private final String id;
    private final String displayName;
    private final String googleIdToken;

    public SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
