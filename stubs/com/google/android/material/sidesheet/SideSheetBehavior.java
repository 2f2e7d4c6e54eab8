// Stand-in for Material SideSheetBehavior: only the members this app calls, on the Android framework.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * The state of a side sheet: h is the state, p the sheet view, i the drag helper that settles it;
 * r sets the state and shows the sheet unless it is hidden.
 */
public class SideSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public ViewDragHelper i;
    public WeakReference<V> p;

    public void r(int state) {
        if (h == state) {
            return;
        }
        h = state;
        V sheet = p == null ? null : p.get();
        if (sheet != null) {
            sheet.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
