// Stand-in for Glide's LruArrayPool.Key (under the name this app gives it): the size and array class of a pooled array.
package app.pool;

import app.callback2.ActivityHolder;

public final class PoolKey {
    /** The key pool this key goes back to. */
    public final ActivityHolder pool;
    public int size;
    public Class arrayClass;

    public PoolKey(ActivityHolder pool) {
        this.pool = pool;
    }

}
