// Stand-in for Glide's ModelLoader.LoadData (renamed app.imageload.LoadData): the cache key of a source and the fetcher of its data.
package app.imageload;

import com.bumptech.glide.load.data.DataFetcher;

public final class LoadData {
    public final Object sourceKey;
    public final DataFetcher fetcher;

    public LoadData(Object sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
