// Stand-in for a renamed Glide model-loading type (Glide's UriLoader.LocalUriFetcherFactory): makes the fetcher of a content Uri.
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri);
}
