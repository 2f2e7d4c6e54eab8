// Stand-in for a renamed Glide model-loading type (Glide's AssetUriLoader.AssetFetcherFactory): makes the fetcher of an asset path.
package modelloading;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher buildAssetFetcher(AssetManager assetManager, String path);
}
