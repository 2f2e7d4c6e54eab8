/*
 * Sets up the path, paints and gradient arrays used to draw shadows in translucent black. The
 * constructor creates the paints and gives the ambient paint the strongest alpha. The static
 * colors and shadowColors arrays start filled with zeros and are shared by every instance.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import color.ColorUtils;

public final class ShadowRenderer {

    public final Path path;
    public final Paint transparentPaint;

    public final Paint fillPaint;
    public final Paint fillPaintCopy;

    public final Paint ambientPaint;

    private static final int COLOR_START_ALPHA = 68;
    private static final int COLOR_MID_ALPHA = 20;
    private static final int COLOR_END_ALPHA = 0;
    /**
     * -16777216 is opaque black, and each of these three colors keeps that black while replacing
     * the alpha with 68, 20 or 0.
     */
    public final int ambientColor = ColorUtils.setAlphaComponent(-16777216, COLOR_START_ALPHA);
    public final int spotColor = ColorUtils.setAlphaComponent(-16777216, COLOR_MID_ALPHA);
    public final int clearColor = ColorUtils.setAlphaComponent(-16777216, COLOR_END_ALPHA);

    public static final int[] colors = new int[3];

    /**
     * Three gradient stops pair with colors; shadowPositions repeats 0 so its four stops pair with
     * shadowColors.
     */
    public static final float[] positions = {0.0F, 0.5F, 1.0F};

    public static final int[] shadowColors = new int[4];

    public static final float[] shadowPositions = {0.0F, 0.0F, 0.5F, 1.0F};

    public ShadowRenderer() {
        path = new Path();
        transparentPaint = new Paint();
        ambientPaint = new Paint();
        ambientPaint.setColor(ambientColor);
        transparentPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The copy is made after the fill style is set, so it also starts as a dithered fill
        // paint.
        fillPaintCopy = new Paint(fillPaint);
    }
}
