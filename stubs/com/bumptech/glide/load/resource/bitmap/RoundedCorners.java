// Stand-in for Glide's RoundedCorners: only the members this app calls, drawn with android.graphics.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

/** Rounds the corners of a bitmap with the given radius in pixels. */
public final class RoundedCorners implements Transformation<Bitmap> {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        if (roundingRadius <= 0) {
            throw new IllegalArgumentException("roundingRadius must be greater than 0.");
        }
        this.roundingRadius = roundingRadius;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // This stub allocates a new bitmap on each call, where Glide takes one from its bitmap
        // pool.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                roundingRadius, roundingRadius, paint);
        return result;
    }
}
