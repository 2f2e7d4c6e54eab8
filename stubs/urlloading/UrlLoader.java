// Stand-in for a renamed Glide loader (Glide's UrlUriLoader): loads Uris through the loader factory it wraps.
package urlloading;

import loader.LoaderFactory;

import modelloading.ModelLoader;

public final class UrlLoader implements ModelLoader {
    public final LoaderFactory urlLoaderFactory;

    public UrlLoader(LoaderFactory urlLoaderFactory) {
        this.urlLoaderFactory = urlLoaderFactory;
    }
}
