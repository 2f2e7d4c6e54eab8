// Stand-in for an AppCompat text helper (under the name this app gives it): the TextView it helps.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
