// Stand-in for the analytics SDK's host formatting: an upload host as a base URL ("https://" added when it has no scheme).
package app.net;

public final class HostFormatter {
    private HostFormatter() {
    }

    public static String format(String host) {
        if (host == null || host.isEmpty() || host.contains("://")) {
            return host == null ? "" : host;
        }
        return "https://" + host;
    }
}
