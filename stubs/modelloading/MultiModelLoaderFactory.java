// Stand-in for a renamed Glide model-loading type (Glide's MultiModelLoaderFactory): what a factory builds its loaders from; no members are called.
package modelloading;

public class MultiModelLoaderFactory {
}
