// Stand-in for a renamed Glide model-loading type (a Glide loader's shared state): made with the kind it serves.
package loader;

public final class LoaderSupport {
    public final int kind;

    public LoaderSupport(int kind) {
        this.kind = kind;
    }
}
