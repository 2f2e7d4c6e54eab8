// Stand-in for droidsonroids' GifDrawable (the real one needs a native library): shows the image through Android's ImageDecoder.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * A drawable that plays an animated GIF resource. The frames are decoded by the platform's
 * ImageDecoder; where it cannot animate the image, the first frame is shown.
 */
public class GifDrawable extends Drawable implements Animatable, Drawable.Callback {
    private final Drawable image;

    public GifDrawable(Resources res, int id) throws IOException {
        Drawable decoded;
        try {
            decoded = ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
        } catch (IOException | RuntimeException e) {
            decoded = null;
        }
        // Any image BitmapFactory reads is accepted as a still; the real class rejects data that
        // is not a GIF.
        if (decoded == null) {
            android.graphics.Bitmap bitmap = BitmapFactory.decodeResource(res, id);
            if (bitmap == null) {
                throw new IOException("Cannot read GIF resource " + id);
            }
            decoded = new BitmapDrawable(res, bitmap);
        }
        this.image = decoded;
        image.setCallback(this);
        // The real class keeps the file's own loop count; this stub always loops without end.
        setLoopCount(0);
        start();
    }

    /** How many times the animation plays; 0 plays it without end. */
    public void setLoopCount(int loopCount) {
        if (image instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) image).setRepeatCount(
                    loopCount == 0 ? AnimatedImageDrawable.REPEAT_INFINITE : loopCount - 1);
        }
    }

    @Override
    public void start() {
        if (image instanceof Animatable) {
            ((Animatable) image).start();
        }
    }

    @Override
    public void stop() {
        if (image instanceof Animatable) {
            ((Animatable) image).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return image instanceof Animatable && ((Animatable) image).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        image.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        image.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return image.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return image.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        image.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        image.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The real class reports opaque for a GIF without transparency at full alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
