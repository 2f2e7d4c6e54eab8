// Stand-in for the bundled HTTP layer's one-shot request callback (on OkHttp's Response): only the members this app calls.
package app.http;

import java.io.IOException;

import okhttp3.Response;

public interface HttpCallback {
    void onRequestResult(Response result);

    void onRequestFailed(IOException e);
}
