// Stand-in for a renamed Glide type (Glide's ModelCache): a least-recently-used cache of the given size.
package loader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoaderCache {
    private final Map<Object, Object> cache;

    public LoaderCache(long maxSize) {
        this.cache = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized void put(Object key, Object value) {
        cache.put(key, value);
    }
}
