// Stand-in for a renamed Glide model-loading type (Glide's HttpUriLoader): loads through the wrapped URL loader.
package loader;

public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader urlLoader;
    public final int kind;

    public UrlModelLoader(ModelLoader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}
