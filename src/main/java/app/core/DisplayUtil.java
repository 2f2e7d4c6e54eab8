package app.core;

/**
 * A test on characters, used by the app's string splitter to find separators and to trim the
 * parts: SingleCharMatcher matches one character, NoneCharMatcher none.
 */
public abstract class DisplayUtil {

    /** Whether c is one of the characters this matcher stands for. */
    public abstract boolean matches(char c);
}
