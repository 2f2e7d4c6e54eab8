// Stand-in for a renamed Glide model-loading type (Glide's ModelLoaderFactory): builds a ModelLoader, and is told when it is no longer used.
package loader;

public interface ModelLoaderFactory {
    ModelLoader build(MultiLoaderFactory factory);

    void teardown();
}
