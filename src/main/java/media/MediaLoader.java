/*
 * The feedback screen's compress step: showPicker passes the picked items and the selector's
 * result listener to a compressor object and starts it. Results go back through an AppPreferences
 * wrapper tied to the activity.
 */
package media;

import android.content.Context;

import com.evvivo.audio.ui.FeedbackActivity;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import app.callbacks.PickerCallback;
import app.support.AppPreferences;
import app.support.OptionItemBinding;

/**
 * The feedback screen's compress engine for the picture selector: the picked pictures are
 * compressed before their paths are uploaded.
 */
public final class MediaLoader implements PickerCallback {
    public final FeedbackActivity activity;

    public MediaLoader(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPicker(Context context, ArrayList items, OnKeyValueResultCallbackListener listener) {
        OptionItemBinding compressor = new OptionItemBinding(15);
        compressor.context = context;
        compressor.items = new ArrayList<>();
        compressor.setItems(items);
        compressor.listener = new AppPreferences(this.activity, listener, 7, false);
        // Context, items and listener are all set before show() starts the work.
        compressor.show();
    }
}
