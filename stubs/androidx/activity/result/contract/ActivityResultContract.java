// Stand-in for AndroidX ActivityResultContract: only the members this app calls.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Turns an input into the Intent to start, and the returned code and data into the output. */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /** A result known without starting anything, or null. */
    public h.a_2<O> getSynchronousResult(Context context, I input) {
        return null;
    }
}
