// Stand-in for Glide's SourceGenerator (renamed app.imageload.SourceLoader): the state of one load from its source.
package app.imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class SourceLoader {
    /** The load in progress, if any. */
    public volatile LoadData loadingData;
    /** The key of the model being loaded. */
    public final Object originalKey;
    /** The settings of the load. */
    public final Helper helper;
    /** Told how the load went. */
    public final FetcherReadyCallback callback;
    /** Data waiting to be written to the disk cache. */
    public Object dataToCache;

    public SourceLoader(Object originalKey, Helper helper, FetcherReadyCallback callback) {
        this.originalKey = originalKey;
        this.helper = helper;
        this.callback = callback;
    }

    /** The settings of a load (Glide's DecodeHelper). */
    public static final class Helper {
        public final DiskCacheStrategy cachePolicy;

        public Helper(DiskCacheStrategy cachePolicy) {
            this.cachePolicy = cachePolicy;
        }
    }

    /** Glide's DataFetcherGenerator.FetcherReadyCallback. */
    public interface FetcherReadyCallback {
        /** Runs the load again on the given kind of thread (2: the source executor). */
        void reschedule(int reason);

        void onDataFetcherReady(Object sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Object attemptedKey);

        void onDataFetcherFailed(Object attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }
}
