// Stand-in for AndroidX appcompat SearchView: only the members this app calls, on the Android framework.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework SearchView (query text listener, focus and query handling come from it). */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
