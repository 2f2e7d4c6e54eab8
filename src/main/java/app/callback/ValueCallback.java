package app.callback;

/**
 * Callback with generic result value.
 */
public interface ValueCallback {

    /** Callback for result. */
    void onResult(Object object);

}
