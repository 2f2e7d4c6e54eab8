// Stand-in for the analytics SDK's crash-report key table: the names its reports carry.
package internal;

public final class ReportKeys {
    public static final String[] keys = {"appkey", "channel", "sdk_version"};

    private ReportKeys() {
    }
}
