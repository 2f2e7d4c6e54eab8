// Stand-in for Glide's DiskCacheStrategy: which loaded data is written to the disk cache.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;

public abstract class DiskCacheStrategy {
    /** Caches data that came from a remote source only. */
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };
    /** Caches remote data. */
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }
    };
    /** Caches nothing. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }
    };

    public abstract boolean isDataCacheable(DataSource dataSource);
}
