// Stand-in for the analytics SDK's zero-packet answer handling: marks the zero packet done so normal sending goes on.
package app.zero;

import android.content.Context;

import store.AppStore;

public final class ZeroResponseHandler {
    public static final ZeroState state = new ZeroState();

    private ZeroResponseHandler() {
    }

    public static void handle(Context context) {
        state.handled = true;
        if (context != null) {
            AppStore.putValue(context, "zero_done", "1");
        }
    }
}
