package app.manager;

import androidx.appcompat.widget.q3_2;

/**
 * Holds the one shared login state object, built once in the static initializer.
 */
public abstract class LoginStateHolder {

    public static final q3_2 state;

    static {
        q3_2 initialState = new q3_2(0);
        initialState.b = false;
        state = initialState;
    }

}
