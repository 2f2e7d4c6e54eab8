package common;

/**
 * The error the shrunk listener-event classes throw when they are handed a listener they have no
 * call for.
 */
public final class Errors {
    private Errors() {
    }

    public static IllegalStateException unexpected(Object listener) {
        return new IllegalStateException("Unexpected listener: " + listener);
    }
}
