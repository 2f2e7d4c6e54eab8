// Stand-in for the image compressor the picture selector's compress engines use (a Luban-style builder, shrunk into app.support as OptionItemBinding(15)): on the Android framework.
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Kind 15: compresses each of {@link #items} (a Uri, a File or a path) to a JPEG in the app's
 * cache and tells {@link #listener} about each one.
 */
public final class OptionItemBinding {
    /** Told about each picture: onSuccess with the compressed file, or onError. */
    public interface CompressListener {
        void onStart();

        void onSuccess(String source, File compressFile);

        void onError(String source, Throwable error);
    }

    /** Pictures whose shorter side is at most this many pixels keep their size. */
    private static final int TARGET_SIDE = 1280;
    private static final int QUALITY = 60;

    public final int kind;
    public Context context;
    public List items;
    public CompressListener listener;

    public OptionItemBinding(int kind) {
        this.kind = kind;
    }

    /** Adds the pictures to compress. */
    public void setItems(List sources) {
        if (sources != null) {
            items.addAll(sources);
        }
    }

    /** Compresses every picture, in order. */
    public void show() {
        if (kind != 15) {
            throw new IllegalStateException("OptionItemBinding: kind " + kind + " compresses nothing");
        }
        if (listener != null) {
            listener.onStart();
        }
        for (Object item : items) {
            String source = sourceOf(item);
            try {
                File out = compress(item);
                if (listener != null) {
                    listener.onSuccess(source, out);
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    listener.onError(source, e);
                }
            }
        }
    }

    private static String sourceOf(Object item) {
        if (item instanceof File) {
            return ((File) item).getAbsolutePath();
        }
        if (item instanceof Uri && "file".equals(((Uri) item).getScheme())) {
            return ((Uri) item).getPath();
        }
        return String.valueOf(item);
    }

    private InputStream open(Object item) throws IOException {
        if (item instanceof Uri) {
            Uri uri = (Uri) item;
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
        return new FileInputStream(sourceOf(item));
    }

    private File compress(Object item) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(item)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int shorter = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (shorter / (sample * 2) >= TARGET_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(item)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + sourceOf(item));
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
