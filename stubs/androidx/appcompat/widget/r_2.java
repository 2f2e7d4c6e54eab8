// Stand-in for the Material calendar item style the app creates under a shrunk name (r_2), on the Android framework.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

/** The look of one kind of calendar cell, read from a style resource: its insets and the style id. */
public final class r_2 {
    public final Rect a;
    public final int styleResId;

    private r_2(Rect insets, int styleResId) {
        this.a = insets;
        this.styleResId = styleResId;
    }

    /** Reads the cell style from the given style resource, which must not be 0. */
    public static r_2 b(int styleResId, Context context) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        int[] attrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom};
        TypedArray a = context.obtainStyledAttributes(styleResId, attrs);
        try {
            Rect insets = new Rect(a.getDimensionPixelOffset(0, 0), a.getDimensionPixelOffset(2, 0),
                    a.getDimensionPixelOffset(1, 0), a.getDimensionPixelOffset(3, 0));
            return new r_2(insets, styleResId);
        } finally {
            a.recycle();
        }
    }
}
