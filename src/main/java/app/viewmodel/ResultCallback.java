package app.viewmodel;

/**
 * Receives the outcome of a request: onSuccess with its value (an uploaded file's URL, or true),
 * or onFailure.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure();
}
