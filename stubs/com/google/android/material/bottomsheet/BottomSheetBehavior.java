// Stand-in for Material BottomSheetBehavior: only the members this app calls, on the Android framework.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewParent;

/** Moves a bottom sheet to the resting place of a state within its parent. */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private int state = STATE_COLLAPSED;

    /** Puts child at the top offset of state: fully shown, half shown, peeking, or below the parent. */
    public void E(View child, int state, boolean isReleasingView) {
        ViewParent parent = child.getParent();
        int parentHeight = parent instanceof View ? ((View) parent).getHeight() : child.getBottom();
        int peekHeight = (int) (64 * child.getResources().getDisplayMetrics().density);
        int top;
        switch (state) {
            case STATE_EXPANDED:
                top = Math.max(0, parentHeight - child.getHeight());
                break;
            case STATE_HALF_EXPANDED:
                top = Math.max(parentHeight / 2, parentHeight - child.getHeight());
                break;
            case STATE_HIDDEN:
                top = parentHeight;
                break;
            default:
                top = Math.max(0, parentHeight - Math.min(peekHeight, child.getHeight()));
                break;
        }
        child.offsetTopAndBottom(top - child.getTop());
        this.state = state;
        child.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
    }
}
