// Stand-in for the analytics SDK's remote-config answer: the entries by key.
package remote;

import java.util.HashMap;

public final class ConfigResponse {
    /** String key to ConfigEntry. */
    public HashMap entries;
}
