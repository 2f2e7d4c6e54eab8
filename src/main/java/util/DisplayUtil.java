package util;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversions for sizes set in code. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** Scaled pixels to pixels, with the user's font scale and the screen density. */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
