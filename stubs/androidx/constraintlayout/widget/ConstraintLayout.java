// Stand-in for AndroidX ConstraintLayout: only the members this app calls, on the Android framework.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout that places each child by the sides it is constrained to (the parent or a sibling,
 * through the app:layout_constraint... attributes), with margins, bias, and 0dp meaning "fill
 * between the constraints". Each axis is solved on its own; chains and cycles fall back to the
 * sides that can be resolved. A child without constraints on an axis sits at the start.
 */
public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---------------------------------------------------------------- solving

    /** Start and end of every child on one axis, by child index. */
    private int[] mStart = new int[0];
    private int[] mEnd = new int[0];

    private static final int H = 0;
    private static final int V = 1;

    private int childSize(View child, int axis) {
        if (child.getVisibility() == GONE) {
            return 0;
        }
        return axis == H ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    private static int[] anchors(LayoutParams lp, int axis) {
        // {startTarget, startTargetSide, endTarget, endTargetSide}; side 0 = target's start, 1 = its end.
        if (axis == H) {
            // Start and end constraints are read here as left and right whatever the layout
            // direction, unlike ConstraintLayout, which maps start and end by layout direction, so
            // in a right-to-left layout they bind the opposite sides.
            int startTarget = LayoutParams.UNSET;
            int startSide = 0;
            if (lp.leftToLeft != LayoutParams.UNSET) {
                startTarget = lp.leftToLeft;
            } else if (lp.startToStart != LayoutParams.UNSET) {
                startTarget = lp.startToStart;
            } else if (lp.leftToRight != LayoutParams.UNSET) {
                startTarget = lp.leftToRight;
                startSide = 1;
            } else if (lp.startToEnd != LayoutParams.UNSET) {
                startTarget = lp.startToEnd;
                startSide = 1;
            }
            int endTarget = LayoutParams.UNSET;
            int endSide = 1;
            if (lp.rightToRight != LayoutParams.UNSET) {
                endTarget = lp.rightToRight;
            } else if (lp.endToEnd != LayoutParams.UNSET) {
                endTarget = lp.endToEnd;
            } else if (lp.rightToLeft != LayoutParams.UNSET) {
                endTarget = lp.rightToLeft;
                endSide = 0;
            } else if (lp.endToStart != LayoutParams.UNSET) {
                endTarget = lp.endToStart;
                endSide = 0;
            }
            return new int[] {startTarget, startSide, endTarget, endSide};
        }
        int startTarget = LayoutParams.UNSET;
        int startSide = 0;
        if (lp.topToTop != LayoutParams.UNSET) {
            startTarget = lp.topToTop;
        } else if (lp.topToBottom != LayoutParams.UNSET) {
            startTarget = lp.topToBottom;
            startSide = 1;
        }
        int endTarget = LayoutParams.UNSET;
        int endSide = 1;
        if (lp.bottomToBottom != LayoutParams.UNSET) {
            endTarget = lp.bottomToBottom;
        } else if (lp.bottomToTop != LayoutParams.UNSET) {
            endTarget = lp.bottomToTop;
            endSide = 0;
        }
        return new int[] {startTarget, startSide, endTarget, endSide};
    }

    /**
     * Places every child on one axis inside [lo, hi] (the parent's content box). When hi is
     * negative the parent's end is unknown (wrap content): constraints to it are left out.
     * Returns the furthest end reached, margins included.
     */
    private int solve(int axis, int lo, int hi, boolean matchConstraints, int otherSpec) {
        int count = getChildCount();
        mStart = new int[count];
        mEnd = new int[count];
        boolean[] done = new boolean[count];
        SparseArray<Integer> byId = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getId() != NO_ID) {
                byId.put(child.getId(), i);
            }
        }
        int remaining = count;
        boolean strict = true;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) {
                    continue;
                }
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int[] a = anchors(lp, axis);
                boolean gone = child.getVisibility() == GONE;
                int marginStart = gone ? 0 : (axis == H ? lp.leftMargin : lp.topMargin);
                int marginEnd = gone ? 0 : (axis == H ? lp.rightMargin : lp.bottomMargin);
                Integer startPos = anchorPosition(a[0], a[1], lo, hi, byId, done, true);
                Integer endPos = anchorPosition(a[2], a[3], lo, hi, byId, done, false);
                boolean startWaits = a[0] != LayoutParams.UNSET && startPos == null && !(a[0] == LayoutParams.PARENT_ID);
                boolean endWaits = a[2] != LayoutParams.UNSET && endPos == null && !(a[2] == LayoutParams.PARENT_ID);
                if (strict && (startWaits || endWaits)) {
                    continue;
                }
                int size = childSize(child, axis);
                int dimension = axis == H ? lp.width : lp.height;
                int begin;
                if (startPos != null && endPos != null) {
                    int from = startPos + marginStart;
                    int to = endPos - marginEnd;
                    if (dimension == LayoutParams.MATCH_CONSTRAINT && matchConstraints && !gone) {
                        size = Math.max(0, to - from);
                        remeasure(child, axis, size, otherSpec);
                        begin = from;
                    } else {
                        float bias = axis == H ? lp.horizontalBias : lp.verticalBias;
                        begin = from + Math.round((to - from - size) * bias);
                    }
                } else if (startPos != null) {
                    begin = startPos + marginStart;
                } else if (endPos != null) {
                    begin = endPos - marginEnd - size;
                } else if (axis == V && lp.baselineToBaseline != LayoutParams.UNSET
                        && byId.get(lp.baselineToBaseline) != null && done[byId.get(lp.baselineToBaseline)]) {
                    int target = byId.get(lp.baselineToBaseline);
                    View other = getChildAt(target);
                    int otherBaseline = other.getBaseline();
                    int baseline = child.getBaseline();
                    begin = mStart[target] + (otherBaseline >= 0 && baseline >= 0 ? otherBaseline - baseline : 0);
                } else {
                    begin = lo + marginStart;
                }
                mStart[i] = begin;
                mEnd[i] = begin + size;
                done[i] = true;
                remaining--;
                progress = true;
            }
            // Chained views are not spread here: each is placed from whichever sides are already
            // known, unlike ConstraintLayout, which shares the space between them by the chain's
            // style and weights.
            if (!progress) {
                // A cycle (such as a chain): place what is left with whatever sides are known.
                strict = false;
            } else {
                strict = true;
            }
        }
        int reach = lo;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            reach = Math.max(reach, mEnd[i] + (axis == H ? lp.rightMargin : lp.bottomMargin));
        }
        return reach;
    }

    private Integer anchorPosition(int target, int side, int lo, int hi, SparseArray<Integer> byId, boolean[] done, boolean startAnchor) {
        if (target == LayoutParams.UNSET) {
            return null;
        }
        if (target == LayoutParams.PARENT_ID) {
            if (side == 0) {
                return lo;
            }
            return hi < 0 ? null : hi;
        }
        Integer index = byId.get(target);
        if (index == null || !done[index]) {
            return null;
        }
        return side == 0 ? mStart[index] : mEnd[index];
    }

    private void remeasure(View child, int axis, int size, int otherSpec) {
        int exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (axis == H) {
            child.measure(exact, otherSpec(child, V, otherSpec));
        } else {
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
        }
    }

    /** The spec a child gets on one axis before constraints are solved. */
    private int otherSpec(View child, int axis, int parentSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int dimension = axis == H ? lp.width : lp.height;
        int padding = axis == H ? getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                : getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
        if (dimension == LayoutParams.MATCH_CONSTRAINT) {
            dimension = LayoutParams.WRAP_CONTENT;
        }
        return getChildMeasureSpec(parentSpec, padding, dimension);
    }

    private int mLastWidthSpec;
    private int mLastHeightSpec;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mLastWidthSpec = widthSpec;
        mLastHeightSpec = heightSpec;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(otherSpec(child, H, widthSpec), otherSpec(child, V, heightSpec));
            }
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width;
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthSpec);
        } else {
            int reach = solve(H, getPaddingLeft(), -1, false, heightSpec) + getPaddingRight();
            width = resolveSize(Math.max(reach, getSuggestedMinimumWidth()), widthSpec);
        }
        // Widths first (0dp widths are set here), then heights, which may depend on them.
        solve(H, getPaddingLeft(), width - getPaddingRight(), true, heightSpec);
        int height;
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightSpec);
        } else {
            // Heights are only measured here, and no 0dp height is set while measuring. Such a
            // child keeps its wrap-content measured height until onLayout remeasures it, unlike
            // ConstraintLayout, which gives it its final size in onMeasure.
            int reach = solve(V, getPaddingTop(), -1, false, heightSpec) + getPaddingBottom();
            height = resolveSize(Math.max(reach, getSuggestedMinimumHeight()), heightSpec);
        }
        setMeasuredDimension(Math.max(width, padH), Math.max(height, padV));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        solve(H, getPaddingLeft(), width - getPaddingRight(), true, heightSpec);
        int[] left = mStart.clone();
        solve(V, getPaddingTop(), height - getPaddingBottom(), true, heightSpec);
        int[] top = mStart;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left[i], top[i], left[i] + child.getMeasuredWidth(), top[i] + child.getMeasuredHeight());
        }
    }

    // ---------------------------------------------------------------- layout params

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Margins plus the constraints read from the app:layout_constraint... attributes. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int UNSET = -1;
        public static final int PARENT_ID = 0;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                LayoutParams o = (LayoutParams) source;
                leftToLeft = o.leftToLeft;
                leftToRight = o.leftToRight;
                rightToLeft = o.rightToLeft;
                rightToRight = o.rightToRight;
                startToStart = o.startToStart;
                startToEnd = o.startToEnd;
                endToStart = o.endToStart;
                endToEnd = o.endToEnd;
                topToTop = o.topToTop;
                topToBottom = o.topToBottom;
                bottomToTop = o.bottomToTop;
                bottomToBottom = o.bottomToBottom;
                baselineToBaseline = o.baselineToBaseline;
                horizontalBias = o.horizontalBias;
                verticalBias = o.verticalBias;
            }
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only the constraint, baseline and bias attributes in the switch below are read.
                // Others such as dimension ratio, chain style, gone margins and percent sizes are
                // ignored in this stub, unlike ConstraintLayout, which applies them.
                if (name == null || !name.startsWith("layout_constraint")) {
                    continue;
                }
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    default: break;
                }
            }
        }

        /** A view id reference, or PARENT_ID for the value "parent". */
        private static int target(AttributeSet attrs, int index) {
            int id = attrs.getAttributeResourceValue(index, 0);
            if (id != 0) {
                return id;
            }
            String value = attrs.getAttributeValue(index);
            if ("parent".equals(value)) {
                return PARENT_ID;
            }
            return attrs.getAttributeIntValue(index, UNSET);
        }
    }
}
