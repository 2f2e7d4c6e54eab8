/*
 * Wraps one fixed char as a DisplayUtil matcher that accepts only that exact char, and describes
 * itself with the char written as a Java unicode escape.
 */
package app.text;

import app.core.DisplayUtil;

/** Matches a single given character. */
public final class SingleCharMatcher extends DisplayUtil{
    public final char character;

    public SingleCharMatcher(char match) {
        character = match;
    }

    @Override
    public boolean matches(char c) {
        return c == character;
    }

    @Override
    public String toString() {
        StringBuilder description = new StringBuilder("CharMatcher.is('");
        char[] x = new char[6];
        char c = character;
        x[0] = '\\';
        x[1] = 'u';
        // Four hex digits, the lowest nibble written last
        for (
                int i = 0;
                i < 4;
                i++
        ) {
            x[5 - i] = "0123456789ABCDEF".charAt(c & 0xF);
            c >>= 4;
        }
        return description
                .append(String.copyValueOf(x))
                .append("')")
                .toString();
    }

}
