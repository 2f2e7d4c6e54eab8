// Stand-in for com.dd ShadowLayout: a FrameLayout that draws a soft shadow around its content.
package com.dd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds its content with a small shadow drawn behind it. */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowBounds = new RectF();
    private final float cornerRadius;
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The library's XML attributes for corner radius, shadow radius, shadow color and offset
        // are ignored; both radii are fixed at 4 dp.
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        shadowRadius = 4 * density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, 0x33000000);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shadowBounds.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        if (shadowBounds.width() > 0 && shadowBounds.height() > 0) {
            canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
