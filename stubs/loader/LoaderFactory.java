// Stand-in for a renamed Glide model-loading type (Glide's ModelLoaderFactory, as the loader package names it): builds a Loader.
package loader;

public interface LoaderFactory {
    Loader build(MultiLoaderFactory source);
}
