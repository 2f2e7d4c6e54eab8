// Stand-in for Glide's BaseRequestOptions: only the members this app calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Options of a load; here only the bitmap transformation. */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    private Transformation<Bitmap> transformation;
    private boolean transformationRequired;

    @SuppressWarnings("unchecked")
    public T transform(Transformation<Bitmap> transformation, boolean isRequired) {
        this.transformation = transformation;
        this.transformationRequired = isRequired;
        return (T) this;
    }

    public T transform(Transformation<Bitmap> transformation) {
        return transform(transformation, true);
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public boolean isTransformationRequired() {
        return transformationRequired;
    }
}
