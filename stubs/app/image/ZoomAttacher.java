// Stand-in for PhotoView's PhotoViewAttacher (under the name this app gives it): zooms an ImageView through its matrix.
package app.image;

import android.graphics.Matrix;
import android.widget.ImageView;

public final class ZoomAttacher {
    public final ImageView imageView;
    /** The zoom and pan applied on top of the image's base fit. */
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;
    private final float[] values = new float[9];

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom factor. */
    public float getScale() {
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** Shows the image through the current matrix. */
    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
        imageView.invalidate();
    }
}
