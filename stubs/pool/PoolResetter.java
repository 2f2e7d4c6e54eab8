// Stand-in for Glide's FactoryPools.Resetter (under the name this app gives it): clears a pooled object before reuse.
package pool;

public interface PoolResetter {
    void reset(Object object);
}
