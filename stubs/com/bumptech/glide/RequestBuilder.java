// Stand-in for Glide's RequestBuilder: only the members this app calls, on the Android framework.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One load: a model (URL, file path, content/file Uri, File or drawable resource id), the options
 * applied to the decoded bitmap, and the transition used to show it. Remote and file models are
 * read and decoded on a background thread; the result is posted to the main thread and shown only
 * if the view still waits for this load.
 */
public class RequestBuilder<T> {
    private static final String TAG = "Glide";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<View, RequestBuilder<?>> PENDING = new WeakHashMap<>();

    private final RequestManager requestManager;
    private final Class<T> resourceClass;
    private Object model;
    private Transformation<Bitmap> transformation;
    private DrawableTransitionOptions transition;
    private boolean animated;

    RequestBuilder(RequestManager requestManager, Class<T> resourceClass) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    RequestBuilder<T> animated() {
        this.animated = true;
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(String url) {
        return load((Object) url);
    }

    public RequestBuilder<T> load(Integer resourceId) {
        return load((Object) resourceId);
    }

    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        if (options.getTransformation() != null) {
            this.transformation = options.getTransformation();
        }
        return this;
    }

    public RequestBuilder<T> transition(DrawableTransitionOptions options) {
        this.transition = options;
        return this;
    }

    static void cancel(View view) {
        synchronized (PENDING) {
            PENDING.remove(view);
        }
    }

    private static boolean isCurrent(View view, RequestBuilder<?> request) {
        synchronized (PENDING) {
            return PENDING.get(view) == request;
        }
    }

    /** Starts the load into the view and returns the view. A null or empty model clears it. */
    public ImageView into(ImageView view) {
        // Glide checks that into() runs on the main thread and throws otherwise, while this stub
        // does not check the calling thread.
        synchronized (PENDING) {
            PENDING.put(view, this);
        }
        final Object source = model;
        if (source == null || (source instanceof String && ((String) source).isEmpty())) {
            cancel(view);
            view.setImageDrawable(null);
            return view;
        }
        // A resource id with no transformation is set at once on the calling thread here, where
        // Glide would decode it asynchronously.
        if (source instanceof Integer && transformation == null) {
            cancel(view);
            if (!animated || !showAnimated(view, (Integer) source)) {
                view.setImageResource((Integer) source);
            }
            return view;
        }
        // The old drawable stays until the result arrives, and a failed load leaves it there;
        // Glide clears the view to its placeholder, or to null when none is set, as soon as a load
        // starts.
        final Context context = view.getContext().getApplicationContext();
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                // This stub caches nothing in memory or on disk and decodes the image at full
                // size, whereas Glide caches results and downsamples to the size of the view.
                bitmap = decode(context, source);
                if (bitmap != null && transformation != null) {
                    bitmap = transformation.transform(bitmap);
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Load failed for " + source, e);
            }
            final Bitmap result = bitmap;
            MAIN.post(() -> {
                if (!isCurrent(view, this)) {
                    return;
                }
                cancel(view);
                if (result != null) {
                    show(view, new BitmapDrawable(view.getResources(), result));
                }
            });
        });
        return view;
    }

    private static boolean showAnimated(ImageView view, int resourceId) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(view.getResources(), resourceId));
            view.setImageDrawable(drawable);
            if (drawable instanceof AnimatedImageDrawable) {
                ((AnimatedImageDrawable) drawable).start();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private void show(ImageView view, Drawable drawable) {
        if (transition != null && transition.getDuration() > 0) {
            Drawable previous = view.getDrawable();
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                    previous != null ? previous : new ColorDrawable(0), drawable});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(transition.getDuration());
        } else {
            view.setImageDrawable(drawable);
        }
    }

    private static Bitmap decode(Context context, Object source) throws IOException {
        if (source instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) source);
        }
        if (source instanceof Bitmap) {
            return (Bitmap) source;
        }
        if (source instanceof File) {
            return decodeStream(new FileInputStream((File) source));
        }
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(String.valueOf(source));
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // Glide's own HTTP fetcher uses a shorter default timeout than these 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                return decodeStream(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No content for " + uri);
            }
            return decodeStream(in);
        }
        String path = ContentResolver.SCHEME_FILE.equals(scheme) ? uri.getPath() : String.valueOf(source);
        return decodeStream(new FileInputStream(path));
    }

    private static Bitmap decodeStream(InputStream in) throws IOException {
        try (InputStream stream = in) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                throw new IOException("Not an image");
            }
            return bitmap;
        }
    }
}
