// Stand-in for a renamed Glide model-loading type (Glide's UriLoader): loads Uris through the factory of its fetchers.
package modelloading;

public final class FactoryBackedLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public FactoryBackedLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
