// Stand-in for PictureSelector's picker fragment (renamed picker.PictureSelectorFragment): lists the device's pictures from MediaStore in a dialog, on the Android framework.
package picker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.audio.dispatch.DispatchWrapper;
import app.audio.dispatch.PictureSelectionConfig;

/**
 * A headless fragment that works on the newest config of the shared config stack: it asks for the
 * read permission where it is missing, lists the pictures of MediaStore in a dialog, lets the user
 * pick one (single mode) or several (up to maxSelectNum), compresses them through the config's
 * compress engine where one is set, and hands the LocalMedia items to the config's result
 * callback, or calls its onCancel.
 */
public final class PictureSelectorFragment extends app.media.MediaActivity {
    public static final String TAG = "a";
    private static final int REQUEST_READ = 0x5e1;

    /** One picture of MediaStore. */
    private static final class Row {
        final String name;
        final String uri;
        final String data;
        LocalMedia media;

        Row(String name, String uri, String data) {
            this.name = name;
            this.uri = uri;
            this.data = data;
        }
    }

    private PictureSelectionConfig config;
    private final List<Row> rows = new ArrayList<>();
    private AlertDialog dialog;
    private boolean asked;
    private boolean finished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = DispatchWrapper.getInstance().currentConfig();
        maxSelectNum = config.selectionMode == 1 ? 1 : Math.max(1, config.maxSelectNum);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (asked || finished) {
            return;
        }
        asked = true;
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(true);
        } else {
            requestPermissions(new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ) {
            M(this, grantResults);
        }
    }

    @Override
    protected void onPermissionResult(boolean granted) {
        if (!granted) {
            C();
            return;
        }
        loadRows();
        showDialog();
    }

    /** Reads the pictures of external storage, newest first. */
    private void loadRows() {
        // Only MediaStore images are read here, whereas the library's loader can also list videos
        // and audio and sorts the media into albums.
        rows.clear();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        String selection = null;
        String[] args = null;
        if (!config.gifEnabled) {
            selection = MediaStore.Images.Media.MIME_TYPE + " IS NULL OR " + MediaStore.Images.Media.MIME_TYPE + " != ?";
            args = new String[]{"image/gif"};
        }
        try (Cursor cursor = requireContext().getContentResolver().query(collection, projection, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String data = dataColumn >= 0 ? cursor.getString(dataColumn) : null;
                String uri = idColumn >= 0
                        ? ContentUris.withAppendedId(collection, cursor.getLong(idColumn)).toString()
                        : (data != null ? Uri.fromFile(new File(data)).toString() : null);
                if (uri == null) {
                    continue;
                }
                String name = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
                if (TextUtils.isEmpty(name)) {
                    name = data != null ? new File(data).getName() : uri;
                }
                rows.add(new Row(name, uri, data));
            }
        }
    }

    /** The item of a row: its content Uri as the path, its file as the real path. */
    private LocalMedia mediaOf(Row row) {
        if (row.media == null) {
            boolean readable = row.data != null && new File(row.data).isFile();
            LocalMedia media;
            try {
                media = j(readable ? row.data : row.uri);
            } catch (RuntimeException e) {
                // The picture cannot be read here: its size stays unknown.
                media = new LocalMedia();
            }
            media.b = row.uri;
            if (row.data != null) {
                media.c = row.data;
            }
            row.media = media;
        }
        return row.media;
    }

    /**
     * The library shows its own screen with a grid of thumbnails and previews; this stub offers a
     * system dialog that lists file names only.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle("Pictures");
        String[] names = new String[rows.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = rows.get(i).name;
        }
        if (names.length == 0) {
            builder.setMessage("No pictures");
        } else if (maxSelectNum == 1) {
            builder.setItems(names, (d, which) -> {
                if (l(mediaOf(rows.get(which)), false) == 0) {
                    n();
                }
            });
        } else {
            boolean[] checked = new boolean[names.length];
            builder.setMultiChoiceItems(names, checked, (d, which, isChecked) -> {
                LocalMedia media = mediaOf(rows.get(which));
                if (isChecked != selected.contains(media) && l(media, false) != 0) {
                    // The selection is full: the row stays unticked.
                    checked[which] = false;
                    ((AlertDialog) d).getListView().setItemChecked(which, false);
                }
            });
            builder.setPositiveButton(android.R.string.ok, (d, which) -> {
                if (selected.isEmpty()) {
                    C();
                } else {
                    n();
                }
            });
        }
        builder.setNegativeButton(android.R.string.cancel, (d, which) -> C());
        builder.setOnCancelListener(d -> C());
        dialog = builder.create();
        dialog.show();
    }

    /** Delivers the selection, compressed first where the config has a compress engine. */
    @Override
    public void n() {
        if (finished) {
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>(selected);
        if (!config.compressEnabled || config.pickerCallback == null || result.isEmpty()) {
            deliver(result);
            return;
        }
        Map<String, LocalMedia> queue = new HashMap<>();
        Set<LocalMedia> waiting = Collections.newSetFromMap(new IdentityHashMap<>());
        ArrayList<Uri> sources = new ArrayList<>();
        for (LocalMedia media : result) {
            Uri source;
            if (media.c != null && new File(media.c).isFile()) {
                source = Uri.fromFile(new File(media.c));
                queue.put(media.c, media);
            } else {
                source = Uri.parse(media.b);
            }
            queue.put(source.toString(), media);
            waiting.add(media);
            sources.add(source);
        }
        config.pickerCallback.showPicker(requireContext().getApplicationContext(), sources, (srcPath, resultPath) -> {
            if (TextUtils.isEmpty(srcPath)) {
                waiting.clear();
            } else {
                LocalMedia media = queue.get(srcPath);
                if (media != null && waiting.remove(media) && !TextUtils.isEmpty(resultPath)) {
                    media.e = resultPath;
                }
            }
            if (waiting.isEmpty()) {
                deliver(result);
            }
        });
    }

    /** Leaves the picker without a result. */
    @Override
    public void C() {
        if (finished) {
            return;
        }
        close();
        if (config.resultCallback != null) {
            config.resultCallback.onCancel();
        }
    }

    private void deliver(ArrayList<LocalMedia> result) {
        if (finished) {
            return;
        }
        close();
        if (config.resultCallback != null) {
            config.resultCallback.onItemsLoaded(result);
        }
    }

    /** Dismisses the dialog, takes the config off the stack and removes this fragment. */
    private void close() {
        finished = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ((List<?>) DispatchWrapper.getInstance().target).remove(config);
        if (isAdded() && !isRemoving()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        if (!finished) {
            finished = true;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ((List<?>) DispatchWrapper.getInstance().target).remove(config);
        }
        super.onDestroy();
    }
}
