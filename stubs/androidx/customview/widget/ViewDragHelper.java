// Stand-in for AndroidX ViewDragHelper: only the members this app calls, on the Android framework.
package androidx.customview.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

/** Slides a child of a parent to a target position, one animation step per continueSettling call. */
public class ViewDragHelper {
    private final OverScroller mScroller;
    private View mCapturedView;

    private ViewDragHelper(ViewGroup parent) {
        mScroller = new OverScroller(parent.getContext());
    }

    public static ViewDragHelper create(ViewGroup parent) {
        return new ViewDragHelper(parent);
    }

    /** Starts moving child to (left, top); returns false when it is already there. */
    public boolean smoothSlideViewTo(View child, int left, int top) {
        mCapturedView = child;
        int dx = left - child.getLeft();
        int dy = top - child.getTop();
        if (dx == 0 && dy == 0) {
            mScroller.abortAnimation();
            mCapturedView = null;
            return false;
        }
        mScroller.startScroll(child.getLeft(), child.getTop(), dx, dy);
        return true;
    }

    /** Moves the view one step further; true while the slide is still running. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (mCapturedView == null) {
            return false;
        }
        boolean running = mScroller.computeScrollOffset();
        mCapturedView.offsetLeftAndRight(mScroller.getCurrX() - mCapturedView.getLeft());
        mCapturedView.offsetTopAndBottom(mScroller.getCurrY() - mCapturedView.getTop());
        if (!running || mScroller.isFinished()) {
            mCapturedView = null;
            return false;
        }
        return true;
    }
}
