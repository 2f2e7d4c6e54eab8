// Stand-in for gzuliyujiang's WheelView: a scrolling wheel of items drawn on the Android framework.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items in rows with the current one in the middle row; dragging up or down moves the
 * current item. The middle row can be marked by a curtain (a filled, optionally rounded band).
 */
public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF curtainBounds = new RectF();
    private int currentPosition;
    private int visibleItemCount = 5;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private float textSize;
    private float selectedTextSize;
    private boolean selectedTextBold = true;
    private boolean curtainEnabled;
    private int curtainCorner;
    private float curtainRadius;
    private boolean atmosphericEnabled;
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * scaled;
        selectedTextSize = 17 * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
        curtainPaint.setColor(0x1A000000);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return new ArrayList<>(data);
    }

    /** Makes the item at the position the current one. */
    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            currentPosition = 0;
        } else {
            currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        }
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The current item, or null where the wheel is empty. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        requestLayout();
    }

    public void setSelectedTextSize(float size) {
        this.selectedTextSize = size;
        requestLayout();
    }

    public void setSelectedTextBold(boolean bold) {
        this.selectedTextBold = bold;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        this.curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    /** Which corners of the curtain are rounded: 0 none, any other value all. */
    public void setCurtainCorner(int corner) {
        this.curtainCorner = corner;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        this.curtainRadius = radius;
        invalidate();
    }

    /** Fades the rows the further they are from the middle row. */
    public void setAtmosphericEnabled(boolean enabled) {
        this.atmosphericEnabled = enabled;
        invalidate();
    }

    private float rowHeight() {
        return Math.max(textSize, selectedTextSize) * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centreY = getHeight() / 2f;
        if (curtainEnabled) {
            curtainBounds.set(0, centreY - row / 2, getWidth(), centreY + row / 2);
            // Any nonzero corner value rounds all four corners here, whereas the library's
            // WheelView rounds only the named sides for its CurtainCorner values such as TOP or
            // BOTTOM.
            float radius = curtainCorner == 0 ? 0 : curtainRadius;
            canvas.drawRoundRect(curtainBounds, radius, radius, curtainPaint);
        }
        int half = visibleItemCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = currentPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            boolean selected = offset == 0;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (atmosphericEnabled && !selected) {
                paint.setAlpha(Math.max(40, 255 - 80 * Math.abs(offset)));
            }
            float baseline = centreY + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int moved = Math.round((downY - event.getY()) / rowHeight());
                setDefaultPosition(downPosition + moved);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
