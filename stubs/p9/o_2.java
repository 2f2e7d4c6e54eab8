// Stand-in for PictureSelector's common picker fragment (shrunk name p9.o_2): builds media items from the device's media and keeps the selection.
package p9;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class o_2 extends Fragment implements u9.b_2 {
    /** The picked items, in the order they were picked. */
    protected final List<LocalMedia> selected = new ArrayList<>();
    /** How many items may be picked. */
    protected int maxSelectNum = 1;

    @Override
    public LocalMedia j(String path) {
        LocalMedia media = new LocalMedia();
        media.b = path;
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            media.c = uri.getPath();
        }
        Context context = getContext();
        if (context != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = uri.getScheme() == null
                    ? new java.io.FileInputStream(path) : context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    BitmapFactory.decodeStream(in, null, bounds);
                    media.s = Math.max(bounds.outWidth, 0);
                    media.t = Math.max(bounds.outHeight, 0);
                }
            } catch (java.io.IOException | SecurityException e) {
                // The size stays unknown (0).
            }
        }
        return media;
    }

    @Override
    public int l(LocalMedia media, boolean fromCamera) {
        if (selected.contains(media)) {
            selected.remove(media);
            return 0;
        }
        if (selected.size() >= maxSelectNum) {
            return -1;
        }
        selected.add(media);
        return 0;
    }
}
