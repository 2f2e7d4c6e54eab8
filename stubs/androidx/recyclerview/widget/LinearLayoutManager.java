// Stand-in for AndroidX LinearLayoutManager: only the members this app calls, on the Android framework.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays the items out one after another in a column (VERTICAL) or a row (HORIZONTAL). The
 * subclass GridLayoutManager puts several items side by side in each line.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** Items per line across the scroll axis. */
    int lineSize() {
        return 1;
    }

    @Override
    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    /**
     * Reverse layout here only flips the order and still fills from the start edge; in AndroidX,
     * reversed items are anchored at the end edge, so a short list sits at the bottom rather than
     * the top.
     */
    private List<View> ordered(List<View> children) {
        if (!mReverseLayout) {
            return children;
        }
        List<View> reversed = new ArrayList<>(children);
        Collections.reverse(reversed);
        return reversed;
    }

    /** Spec along the scroll axis: a set size is kept, anything else may grow without bound. */
    private static int scrollAxisSpec(int parentSpec, int padding, int childDimension) {
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        int mode = View.MeasureSpec.getMode(parentSpec);
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(parentSpec) - padding), mode);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    int[] measureChildren(RecyclerView parent, List<View> children, int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? parent.getPaddingLeft() + parent.getPaddingRight()
                : parent.getPaddingTop() + parent.getPaddingBottom();
        int mainPadding = vertical ? parent.getPaddingTop() + parent.getPaddingBottom()
                : parent.getPaddingLeft() + parent.getPaddingRight();
        int spans = lineSize();
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding);
        boolean split = spans > 1 && crossMode != View.MeasureSpec.UNSPECIFIED;
        // Each cell gets the truncated share and the remainder stays unused at the end of the
        // line: 1000 px over 3 spans gives 333, 333, 333 with 1 px left, where AndroidX
        // GridLayoutManager spreads it as 333, 333, 334.
        int cellSpec = split ? View.MeasureSpec.makeMeasureSpec(crossAvail / spans, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(crossAvail, crossMode);
        int mainLength = 0;
        int crossLength = 0;
        int lineMain = 0;
        int lineCross = 0;
        List<View> views = ordered(children);
        for (int i = 0; i < views.size(); i++) {
            View child = views.get(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int childCross = ViewGroup.getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
            int childMain = scrollAxisSpec(mainSpec, mainPadding + mainMargins, vertical ? lp.height : lp.width);
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            lineMain = Math.max(lineMain, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins);
            lineCross += (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
            if ((i + 1) % spans == 0 || i == views.size() - 1) {
                mainLength += lineMain;
                crossLength = Math.max(crossLength, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
        }
        if (split) {
            crossLength = crossAvail;
        }
        return vertical ? new int[] {crossLength, mainLength} : new int[] {mainLength, crossLength};
    }

    @Override
    int layoutChildren(RecyclerView parent, List<View> children, int width, int height) {
        boolean vertical = isVertical();
        int crossStart = vertical ? parent.getPaddingLeft() : parent.getPaddingTop();
        int crossAvail = vertical ? width - parent.getPaddingLeft() - parent.getPaddingRight()
                : height - parent.getPaddingTop() - parent.getPaddingBottom();
        int mainStart = vertical ? parent.getPaddingTop() : parent.getPaddingLeft();
        int spans = lineSize();
        int cell = spans > 1 ? crossAvail / spans : crossAvail;
        int main = mainStart;
        int lineMain = 0;
        List<View> views = ordered(children);
        for (int i = 0; i < views.size(); i++) {
            View child = views.get(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cross = crossStart + (i % spans) * cell + (vertical ? lp.leftMargin : lp.topMargin);
            int along = main + (vertical ? lp.topMargin : lp.leftMargin);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                child.layout(cross, along, cross + w, along + h);
                lineMain = Math.max(lineMain, h + lp.topMargin + lp.bottomMargin);
            } else {
                child.layout(along, cross, along + w, cross + h);
                lineMain = Math.max(lineMain, w + lp.leftMargin + lp.rightMargin);
            }
            if ((i + 1) % spans == 0 || i == views.size() - 1) {
                main += lineMain;
                lineMain = 0;
            }
        }
        return main - mainStart;
    }
}
