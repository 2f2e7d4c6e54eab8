// Stand-in for the analytics SDK's preferences-name helper (shrunk name eb.q_2): the preferences file is named by the tag itself.
package eb;

public final class q_2 {
    private q_2() {
    }

    /** The name of the preferences file for the tag. */
    public static String a(String tag) {
        return tag;
    }
}
