// Stand-in for a renamed Glide model-loading type (Glide's ModelLoader, as the loader package names it): no members are called.
package loader;

public interface Loader {
}
