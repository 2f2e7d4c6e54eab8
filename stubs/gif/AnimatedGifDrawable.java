// Stand-in for Glide's GifDrawable (under the name this app gives it): shows a GIF (its first frame) from its bytes.
package gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public final class AnimatedGifDrawable extends Drawable {
    /** Stand-in for GifDrawable.GifState: what the drawable draws from. */
    public static final class State {
        public final FrameSequenceLoader frameLoader;

        State(FrameSequenceLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public final State state;
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedGifDrawable(ByteBuffer data) {
        this.state = new State(new FrameSequenceLoader(data));
        ByteBuffer view = data.duplicate();
        view.position(0);
        byte[] bytes = new byte[view.remaining()];
        view.get(bytes);
        this.frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
