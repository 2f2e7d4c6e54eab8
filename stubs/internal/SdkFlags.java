// Stand-in for the analytics SDK's function switches: a letter per switched-off function ("e": exception catching); none here.
package internal;

public final class SdkFlags {
    public static String flags = "";

    private SdkFlags() {
    }
}
