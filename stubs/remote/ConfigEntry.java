// Stand-in for the analytics SDK's remote-config entry: one key's value.
package remote;

public final class ConfigEntry {
    public String value;
}
