// Stand-in for the analytics SDK's work set-up: starts the dispatcher's worker thread.
package work;

import android.content.Context;

public final class WorkInitializer {
    private WorkInitializer() {
    }

    public static void init(Context context) {
        WorkDispatch.worker();
    }
}
