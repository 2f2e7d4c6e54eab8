// Stand-in for AndroidX ViewPager2: only the members this app calls, on the Android framework.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one page of its adapter at a time, filling the pager. Pages within the offscreen page limit
 * of the current one are created and kept, laid out beside it; the others are released. A swipe
 * sideways, when user input is enabled, moves one page.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    /** One entry per adapter position; null where the page is not created. */
    private final ArrayList<RecyclerView.ViewHolder> mPages = new ArrayList<>();
    private boolean mDataChanged;
    private final RecyclerView mHost;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        // Adapters create their holders for a RecyclerView parent; this one only watches for
        // notify calls, it holds no views.
        mHost = new RecyclerView(context) {
            @Override
            public void requestLayout() {
                super.requestLayout();
                if (mAdapter != null) {
                    mDataChanged = true;
                    ViewPager2.this.requestLayout();
                }
            }
        };
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        for (RecyclerView.ViewHolder page : mPages) {
            release(page);
        }
        mPages.clear();
        mAdapter = adapter;
        mHost.setAdapter(null);
        if (adapter != null) {
            mHost.setAdapter(adapter);
        }
        mCurrentItem = adapter == null ? 0 : Math.max(0, Math.min(mCurrentItem, adapter.getItemCount() - 1));
        mDataChanged = true;
        requestLayout();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        // The smoothScroll argument is ignored: the pager jumps to the page at the next layout,
        // where AndroidX animates the scroll when it is true.
        mCurrentItem = item;
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        mOffscreenPageLimit = limit;
        mDataChanged = true;
        requestLayout();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    private void release(RecyclerView.ViewHolder page) {
        if (page != null && page.itemView.getParent() == this) {
            removeViewInLayout(page.itemView);
        }
    }

    /** Creates and binds the pages around the current one, and releases those out of range. */
    private void populate() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mPages.size() > count) {
            release(mPages.remove(mPages.size() - 1));
        }
        while (mPages.size() < count) {
            mPages.add(null);
        }
        if (count == 0) {
            return;
        }
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        int reach = Math.max(0, mOffscreenPageLimit);
        for (int position = 0; position < count; position++) {
            RecyclerView.ViewHolder page = mPages.get(position);
            if (Math.abs(position - mCurrentItem) > reach) {
                release(page);
                mPages.set(position, null);
                continue;
            }
            int viewType = mAdapter.getItemViewType(position);
            if (page == null || page.getItemViewType() != viewType) {
                release(page);
                page = mAdapter.createViewHolder(mHost, viewType);
                mPages.set(position, page);
                addViewInLayout(page.itemView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
                mAdapter.onBindViewHolder(page, position);
            } else {
                // Already created pages are bound again, so notify calls reach them.
                mAdapter.onBindViewHolder(page, position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        populate();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(width, height);
        int pageWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        populate();
        int pageWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int position = 0; position < mPages.size(); position++) {
            RecyclerView.ViewHolder page = mPages.get(position);
            if (page == null) {
                continue;
            }
            View view = page.itemView;
            if (view.getMeasuredWidth() != pageWidth) {
                view.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(b - t - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
            int left = getPaddingLeft() + (position - mCurrentItem) * pageWidth;
            view.layout(left, getPaddingTop(), left + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mUserInputEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mUserInputEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                // A swipe only changes page on release, after moving more than a quarter of the
                // width, and the pages do not follow the finger; AndroidX drags the pages with the
                // touch and also turns the page on a fling.
                if (Math.abs(dx) > Math.max(mTouchSlop, getWidth() / 4f)) {
                    setCurrentItem(mCurrentItem + (dx < 0 ? 1 : -1));
                }
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }
}
