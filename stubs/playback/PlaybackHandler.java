// Stand-in for PictureSelector's MediaUtils (under the name this app gives it): reads the size of an image or a video.
package playback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;

import app.media.MediaSize;

public final class PlaybackHandler {
    private PlaybackHandler() {
    }

    /** The width and height of the image at the path (a file path or a content Uri). */
    public static MediaSize load(Context context, String path) {
        MediaSize size = new MediaSize();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (isUri(path)) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return size;
            }
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        size.width = Math.max(options.outWidth, 0);
        size.height = Math.max(options.outHeight, 0);
        return size;
    }

    /** The width and height of the video at the path (a file path or a content Uri). */
    public static MediaSize reload(Context context, String path) {
        MediaSize size = new MediaSize();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isUri(path)) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            size.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            // An unreadable video keeps a 0x0 size.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
        return size;
    }

    private static boolean isUri(String path) {
        return path != null && path.startsWith("content://");
    }

    private static int parse(String value) {
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
