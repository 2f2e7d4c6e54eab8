// Stand-in for a renamed Glide model-loading type (a Glide loader that hands on to shared state): the state and its kind.
package loader;

public final class DelegatingLoader implements Loader {
    public final LoaderSupport support;
    public final int kind;

    public DelegatingLoader(LoaderSupport support, int kind) {
        this.support = support;
        this.kind = kind;
    }
}
