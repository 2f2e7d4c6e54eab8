// Stand-in for a renamed Glide model-loading type (Glide's UriLoader.LocalUriFetcherFactory): makes the fetcher of a content Uri.
package modelloading;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher buildUriFetcher(Uri uri);
}
