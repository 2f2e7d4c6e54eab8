/*
 * Runs one of two PlaybackHandler loads for a key on a background task and hands back the
 * MediaSize result. Kind 0 calls load and reports to the callback cast as PickerViews. Any other
 * kind calls reload and reports to it cast as SdkContext, so the callback's type must match kind.
 * Before delivering, the task removes itself from TaskRegistry on both branches.
 */
package app.util;

import android.content.Context;

import app.callback.ValueCallback;

import app.upload.PickerViews;
import common.SdkContext;

import playback.PlaybackHandler;

import app.media.MediaSize;

import task.BackgroundTask;
import task.TaskRegistry;

public final class DataLoadTask extends BackgroundTask {
    public final ValueCallback callback;
    public final String key;
    public final Context context;
    public final int kind;

    public DataLoadTask(Context context, String str, ValueCallback callback, int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.key = str;
        this.callback = callback;
    }

    @Override
    public final Object loadInBackground() {
        // Any kind other than 0, such as 1 or -1, takes the reload path.
        switch (this.kind) {
            case 0:
                return PlaybackHandler.load(this.context, this.key);
            default:
                return PlaybackHandler.reload(this.context, this.key);
        }
    }

    @Override
    public final void deliverResult(Object obj) {
        switch (this.kind) {
            case 0:
                MediaSize mediaLibraryManager = (MediaSize) obj;
                TaskRegistry.remove(this);
                ((PickerViews) this.callback).onResult(mediaLibraryManager);
                return;
            default:
                MediaSize mediaLibraryManager2 = (MediaSize) obj;
                TaskRegistry.remove(this);
                ((SdkContext) this.callback).onResult(mediaLibraryManager2);
                return;
        }
    }
}
