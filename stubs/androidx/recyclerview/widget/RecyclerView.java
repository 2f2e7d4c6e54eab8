// Stand-in for AndroidX RecyclerView: only the members this app calls, on the Android framework.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view that asks its adapter for one holder per item, binds it, and lets its layout manager
 * place the item views (in a column, a row or a grid). The adapter's notify calls re-shape the
 * holder list and mark the affected rows for a rebind, which runs in the next layout pass.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private boolean mHasFixedSize;
    /** One entry per adapter position; null means the holder still has to be created. */
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    /** Set when the whole list must be reconciled with the adapter (new adapter, data set change). */
    private boolean mFullUpdate;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        void onChanged() {
            mFullUpdate = true;
            requestLayout();
            invalidate();
        }

        @Override
        void onItemRangeChanged(int start, int count) {
            if (!mFullUpdate) {
                for (int i = start; i < start + count && i < mHolders.size(); i++) {
                    ViewHolder holder = mHolders.get(i);
                    if (holder != null) {
                        holder.mNeedsBind = true;
                    }
                }
            }
            requestLayout();
            invalidate();
        }

        @Override
        void onItemRangeInserted(int start, int count) {
            if (!mFullUpdate) {
                int at = Math.min(start, mHolders.size());
                for (int i = 0; i < count; i++) {
                    mHolders.add(at, null);
                }
                renumber();
            }
            requestLayout();
            invalidate();
        }

        @Override
        void onItemRangeRemoved(int start, int count) {
            if (!mFullUpdate) {
                for (int i = 0; i < count && start < mHolders.size(); i++) {
                    dropHolder(mHolders.remove(start));
                }
                renumber();
            }
            requestLayout();
            invalidate();
        }

        @Override
        void onItemMoved(int from, int to) {
            if (!mFullUpdate && from < mHolders.size() && to < mHolders.size()) {
                mHolders.add(to, mHolders.remove(from));
                renumber();
            }
            requestLayout();
            invalidate();
        }
    };

    // Scrolling along the layout manager's orientation.
    private int mScrollOffset;
    private int mContentLength;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastTouch;
    private float mDownTouch;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setWillNotDraw(false);
        setClipToPadding(true);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.mObservers.remove(mObserver);
        }
        for (ViewHolder holder : mHolders) {
            dropHolder(holder);
        }
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(mObserver);
        }
        mScrollOffset = 0;
        mFullUpdate = true;
        requestLayout();
        invalidate();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout == layout) {
            return;
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
        }
        mLayout = layout;
        mScrollOffset = 0;
        mFullUpdate = true;
        requestLayout();
        invalidate();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Item size does not change the RecyclerView's own size; kept for {@link #hasFixedSize()}. */
    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored here, and every notify call still requests a full layout,
        // whereas AndroidX uses it to avoid requesting a layout of the whole view hierarchy on
        // item range updates.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    /** Change animations are not run by this stand-in; null (no animator) is what the app sets. */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        // Returns null until an animator is set, whereas AndroidX starts every RecyclerView with a
        // DefaultItemAnimator.
        return mItemAnimator;
    }

    // ---------------------------------------------------------------- holders

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder holder = mHolders.get(i);
            if (holder != null) {
                holder.mPosition = i;
            }
        }
    }

    private void dropHolder(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        holder.mPosition = NO_POSITION;
        holder.mOwner = null;
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
    }

    /** Brings the holder list in line with the adapter: creates missing holders and runs pending binds. */
    private void processUpdates() {
        if (mAdapter == null || mLayout == null) {
            if (!mHolders.isEmpty()) {
                for (ViewHolder holder : mHolders) {
                    dropHolder(holder);
                }
                mHolders.clear();
            }
            return;
        }
        int count = mAdapter.getItemCount();
        if (mFullUpdate) {
            mFullUpdate = false;
            while (mHolders.size() > count) {
                dropHolder(mHolders.remove(mHolders.size() - 1));
            }
            while (mHolders.size() < count) {
                mHolders.add(null);
            }
            for (ViewHolder holder : mHolders) {
                if (holder != null) {
                    holder.mNeedsBind = true;
                }
            }
        } else if (mHolders.size() != count) {
            // The adapter changed its count without telling: treat it like notifyDataSetChanged.
            mFullUpdate = true;
            processUpdates();
            return;
        }
        for (int position = 0; position < count; position++) {
            ViewHolder holder = mHolders.get(position);
            int viewType = mAdapter.getItemViewType(position);
            if (holder != null && holder.mItemViewType != viewType) {
                dropHolder(holder);
                holder = null;
            }
            if (holder == null) {
                // A holder and its attached view are kept for every adapter position, whether or
                // not it is on screen, and none is reused for another position; AndroidX creates
                // holders only for the visible items and recycles them through a pool.
                holder = mAdapter.createViewHolder(this, viewType);
                holder.mNeedsBind = true;
                mHolders.set(position, holder);
            }
            holder.mPosition = position;
            holder.mOwner = this;
            if (holder.itemView.getParent() != this) {
                if (holder.itemView.getParent() != null) {
                    throw new IllegalStateException("ViewHolder views must not be attached when created.");
                }
                LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                } else if (!checkLayoutParams(lp)) {
                    lp = generateLayoutParams(lp);
                }
                addViewInLayout(holder.itemView, -1, lp, true);
            }
            if (holder.mNeedsBind) {
                holder.mNeedsBind = false;
                mAdapter.onBindViewHolder(holder, position);
            }
        }
    }

    /** The item views in adapter order. */
    private List<View> itemViews() {
        ArrayList<View> views = new ArrayList<>(mHolders.size());
        for (ViewHolder holder : mHolders) {
            if (holder != null && holder.itemView.getVisibility() != GONE) {
                views.add(holder.itemView);
            }
        }
        return views;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        processUpdates();
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int[] content = mLayout.measureChildren(this, itemViews(), widthSpec, heightSpec);
        int width = resolveSize(Math.max(content[0] + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec);
        int height = resolveSize(Math.max(content[1] + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        processUpdates();
        if (mLayout == null) {
            return;
        }
        List<View> views = itemViews();
        // Measured again at the final size, which also covers items created since onMeasure.
        mLayout.measureChildren(this, views,
                MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        mContentLength = mLayout.layoutChildren(this, views, r - l, b - t);
        clampScroll();
        mLayout.offsetChildren(views, mScrollOffset);
    }

    // ---------------------------------------------------------------- scrolling

    private boolean vertical() {
        return mLayout == null || mLayout.isVertical();
    }

    private int viewportLength() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, mContentLength - viewportLength());
    }

    private void clampScroll() {
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));
    }

    public void scrollBy(int x, int y) {
        int delta = vertical() ? y : x;
        int old = mScrollOffset;
        mScrollOffset += delta;
        clampScroll();
        if (old != mScrollOffset && mLayout != null) {
            mLayout.offsetChildren(itemViews(), mScrollOffset - old);
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Moves to the absolute offset on the layout axis and ignores the other coordinate,
        // whereas AndroidX does not scroll on scrollTo and only logs a warning.
        scrollBy(vertical() ? 0 : x - mScrollOffset, vertical() ? y - mScrollOffset : 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && (direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? mContentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return vertical() ? mScrollOffset : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : mContentLength;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return vertical() ? 0 : mScrollOffset;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int target = vertical() ? mScroller.getCurrY() : mScroller.getCurrX();
            scrollBy(vertical() ? 0 : target - mScrollOffset, vertical() ? target - mScrollOffset : 0);
            postInvalidateOnAnimation();
        }
    }

    private float coordinate(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (maxScroll() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = mLastTouch = coordinate(event);
                mDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(coordinate(event) - mDownTouch) > mTouchSlop) {
                    mDragging = true;
                    mLastTouch = coordinate(event);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxScroll() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = mLastTouch = coordinate(event);
                mScroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float now = coordinate(event);
                if (!mDragging && Math.abs(now - mDownTouch) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int delta = (int) (mLastTouch - now);
                    scrollBy(vertical() ? 0 : delta, vertical() ? delta : 0);
                    mLastTouch = now;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                float velocity = vertical() ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity();
                if (mDragging && Math.abs(velocity) > mMinFling) {
                    if (vertical()) {
                        mScroller.fling(0, mScrollOffset, 0, (int) -velocity, 0, 0, 0, maxScroll());
                    } else {
                        mScroller.fling(mScrollOffset, 0, (int) -velocity, 0, 0, maxScroll(), 0, 0);
                    }
                    postInvalidateOnAnimation();
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- layout params

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- nested types

    /** Receives the adapter's change notifications. */
    abstract static class AdapterDataObserver {
        abstract void onChanged();

        abstract void onItemRangeChanged(int start, int count);

        abstract void onItemRangeInserted(int start, int count);

        abstract void onItemRangeRemoved(int start, int count);

        abstract void onItemMoved(int from, int to);
    }

    /** Supplies the holders and binds the data of each position into them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(mObservers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : observers()) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers()) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers()) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers()) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver observer : observers()) {
                observer.onItemMoved(fromPosition, toPosition);
            }
        }
    }

    /** The views of one item, and the adapter position they are bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mNeedsBind = true;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // The adapter, binding and layout positions are one value here, updated as soon as a
            // notify call arrives; in AndroidX the layout position can lag behind the adapter
            // position until the next layout pass.
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + mPosition + " type=" + mItemViewType + "}";
        }
    }

    /**
     * Places the item views. Subclasses in this package measure the children and lay them out along
     * one axis; the RecyclerView then shifts them by its scroll offset.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /** Measures the item views; returns the content width and height without padding. */
        abstract int[] measureChildren(RecyclerView parent, List<View> children, int widthSpec, int heightSpec);

        /** Lays the item views out at scroll offset 0; returns the content length along the scroll axis. */
        abstract int layoutChildren(RecyclerView parent, List<View> children, int width, int height);

        abstract boolean isVertical();

        final void offsetChildren(List<View> children, int offset) {
            for (View child : children) {
                if (isVertical()) {
                    child.offsetTopAndBottom(-offset);
                } else {
                    child.offsetLeftAndRight(-offset);
                }
            }
        }

        /** Asks the attached RecyclerView for a new layout pass. */
        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    /** Item animations are not run by this stand-in. */
    public abstract static class ItemAnimator {
    }
}
