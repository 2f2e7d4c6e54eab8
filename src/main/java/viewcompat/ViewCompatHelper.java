package viewcompat;

import android.view.ContentInfo;
import android.view.View;

/** View content calls. */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    /** Hands the content to the view; returns the part it did not take, or null when it took all. */
    public static ContentInfo performReceiveContent(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
