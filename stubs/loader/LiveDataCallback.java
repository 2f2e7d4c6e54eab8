// Stand-in for a renamed Glide model-loading type (Glide's GlideUrl model type): only its class is named.
package loader;

public final class LiveDataCallback {
    private LiveDataCallback() {
    }
}
