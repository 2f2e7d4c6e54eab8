// Stand-in for a renamed Glide model-loading type (Glide's ModelLoaderFactory): builds a ModelLoader.
package modelloading;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
