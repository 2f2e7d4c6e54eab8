// Stand-in for a renamed Glide model-loading type (Glide's ModelLoader): turns a model into data for a load; no members are called.
package loader;

public interface ModelLoader {
}
