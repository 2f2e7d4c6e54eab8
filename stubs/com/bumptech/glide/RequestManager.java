// Stand-in for Glide's RequestManager: only the members this app calls, on the Android framework.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Starts loads for one context. A load is bound to its target view; clearing the view cancels it.
 */
public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public <T> RequestBuilder<T> as(Class<T> resourceClass) {
        return new RequestBuilder<>(this, resourceClass);
    }

    /** Loads an animated image (GIF, WebP) and plays it; a still image is shown as it is. */
    public RequestBuilder<Drawable> asGif() {
        return as(Drawable.class).animated();
    }

    public RequestBuilder<Drawable> load(String url) {
        return as(Drawable.class).load(url);
    }

    /** Cancels any pending load into the view and removes what a load put there. */
    public void clear(View view) {
        RequestBuilder.cancel(view);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
