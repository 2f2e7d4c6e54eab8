// Stand-in for ExoPlayer's Assertions (under the name this app gives it): only the member this app calls.
package app.media.util;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
