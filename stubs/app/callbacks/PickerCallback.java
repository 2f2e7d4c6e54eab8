// Stand-in for PictureSelector's CompressFileEngine (renamed into app.callbacks): the hook the app compresses picked pictures in.
package app.callbacks;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface PickerCallback {
    /**
     * Compresses the pictures (Uris) and answers listener.onCallback(source, compressed path or
     * null) once for each of them.
     */
    void showPicker(Context context, ArrayList items, OnKeyValueResultCallbackListener listener);
}
