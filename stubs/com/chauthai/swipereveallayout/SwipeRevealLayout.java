// Stand-in for chauthai's SwipeRevealLayout: only the members this app calls, on the Android framework.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two children: the first is the row's actions, laid at the right edge behind the second, the
 * main view. Dragging the main view to the left reveals the actions; letting go snaps it open or
 * closed, whichever is nearer.
 */
public class SwipeRevealLayout extends FrameLayout {
    private static final long ANIMATION_MS = 200L;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes that the library reads, such as drag edge and mode, are ignored here; the
     * actions always sit at the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View secondary = getChildAt(0);
            int width = secondary.getMeasuredWidth();
            int parentRight = right - left - getPaddingRight();
            secondary.layout(parentRight - width, secondary.getTop(), parentRight, secondary.getBottom());
        }
    }

    /** Closes the row, sliding the main view back when animation is true. */
    public void e(boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(0f).setDuration(ANIMATION_MS).start();
        } else {
            main.setTranslationX(0f);
        }
    }

    /** Opens the row, showing the actions. */
    private void open(boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(-revealWidth()).setDuration(ANIMATION_MS).start();
        } else {
            main.setTranslationX(-revealWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                View main = mainView();
                startTranslation = main != null ? main.getTranslationX() : 0f;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0f, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the drag distance decides open or closed in this stub, while the library
                // also opens or closes the row on a fast fling.
                if (main.getTranslationX() < -revealWidth() / 2f) {
                    open(true);
                } else {
                    e(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
