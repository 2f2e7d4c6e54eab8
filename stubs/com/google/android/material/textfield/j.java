// Stand-in for a Material text field end-icon delegate (shrunk name j): only the members this app calls, on the Android framework.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field: h is the field whose popup it opens, m records whether
 * the popup was showing, and s turns the arrow icon up (checked) or down.
 */
public class j {
    public final AutoCompleteTextView h;
    public boolean m;
    private final View endIcon;

    public j(AutoCompleteTextView field, View endIcon) {
        this.h = field;
        this.endIcon = endIcon;
    }

    public void s(boolean checked) {
        if (endIcon != null) {
            endIcon.setActivated(checked);
            endIcon.setRotation(checked ? 180f : 0f);
        }
    }
}
