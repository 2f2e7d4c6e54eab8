package androidx.appcompat.widget;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evvivo.audio.data.response.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.upload.AppPreferences;

/**
 * The login session (app code that the shrinker put into this package): whether the user is
 * logged in, the guest flag, the token and the current user. The user is kept in
 * the app's preferences as JSON, so it survives a restart.
 */
public final class LoginState {
    /** Preference key the current user is stored under. */
    public static final String USER_KEY = "user_info";

    public final int kind;
    /** Logged in. */
    public boolean loggedIn;
    /** Guest flag: logged in, but the profile has no usable email. */
    public boolean guest;
    /** The session token. */
    public String token;
    /** The current user, or null until one is loaded or stored. */
    public UserInfo user;

    public LoginState(int kind) {
        this.kind = kind;
    }

    /** The current user: the one held, else the stored one, else an empty user. */
    public UserInfo getUser() {
        if (user == null) {
            user = loadStoredUser();
        }
        return user != null ? user : new UserInfo();
    }

    /** Loads the stored user, or null when none is stored or it cannot be read. */
    public static UserInfo loadStoredUser() {
        SharedPreferences prefs = AppPreferences.getInstance().preferences;
        String json = prefs.getString(USER_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Makes the user the current one and stores it. */
    public void setUser(UserInfo user) {
        this.user = user;
        AppPreferences.getInstance().putString(USER_KEY, user == null ? "" : new Gson().toJson(user));
    }
}
