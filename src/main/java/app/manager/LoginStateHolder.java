/*
 * Creates the single shared login state when the class loads, with guest cleared.
 */
package app.manager;

import androidx.appcompat.widget.LoginState;

public abstract class LoginStateHolder {

    public static final LoginState state;

    static {
        LoginState initialState = new LoginState(0);
        initialState.guest = false;
        state = initialState;
    }

}
