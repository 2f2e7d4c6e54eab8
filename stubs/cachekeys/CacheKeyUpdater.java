// Stand-in for Glide's Option.CacheKeyUpdater (renamed): writes an option's value into a cache key digest.
package cachekeys;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
