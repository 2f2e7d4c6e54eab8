package compat;

import android.content.Context;

/** Context calls. */
public final class ContextCompat {
    private ContextCompat() {
    }

    /** The colour resource in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
