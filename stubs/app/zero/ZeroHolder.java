// Stand-in for the analytics SDK's zero-packet holder: the one shared instance.
package app.zero;

public final class ZeroHolder {
    public static final ZeroHolder instance = new ZeroHolder();
}
