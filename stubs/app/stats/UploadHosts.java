// Stand-in for the analytics SDK's upload host list, tried in order.
package app.stats;

public final class UploadHosts {
    public static String[] hosts = new String[0];

    private UploadHosts() {
    }
}
