// Stand-in for the analytics SDK's network helpers: the upload domain as stored and the HTTP user agent.
package app.libversion;

public final class NetUtils {
    private NetUtils() {
    }

    /** A stored upload domain, trimmed; an empty one stays empty. */
    public static String resolveDomain(String stored) {
        return stored == null ? "" : stored.trim();
    }

    public static String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null || agent.isEmpty() ? "Android" : agent;
    }
}
