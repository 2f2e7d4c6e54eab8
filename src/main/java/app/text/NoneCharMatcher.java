/*
 * Supplies one shared DisplayUtil matcher whose matches returns false for every character, so a
 * trim loop using it removes nothing.
 */
package app.text;

import app.core.DisplayUtil;

/** Matches no character. */
public final class NoneCharMatcher extends DisplayUtil{
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    @Override
    public boolean matches(char c) {
        return false;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }

}
