// Stand-in for the analytics SDK's upload domains: this build has no analytics server, so none is set and no upload can leave the machine.
package app.stats;

public final class Domains {
    public static String primary = "";
    public static String secondary = "";
    public static String overseaPrimary = "";
    public static String overseaSecondary = "";

    private Domains() {
    }
}
