package support;

import com.evvivo.audio.ui.FeedbackActivity;

import app.audio.dispatch.DispatchWrapper;
import app.viewmodel.ResultCallback;
import logging.Logger;

/**
 * Upload result for one picked item; {@code kind} picks whose. Kind 7: a feedback image, where
 * target is the feedback screen's picker result (a DispatchWrapper) and key the image's local
 * path. The uploaded URL is kept under that path for the submit; a failed upload drops the image.
 */
public final class KindCallback implements ResultCallback {
    public final Object target;
    public final Object key;
    public final int kind;

    public KindCallback(Object target, Object key, int kind, boolean flag) {
        this.target = target;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 7: {
                FeedbackActivity activity = (FeedbackActivity) ((DispatchWrapper) target).target;
                activity.extraParams.put((String) key, result);
                return;
            }
            default:
                throw new IllegalStateException("KindCallback: kind " + kind + " has no result");
        }
    }

    @Override
    public void onFailure() {
        switch (kind) {
            case 7: {
                FeedbackActivity activity = (FeedbackActivity) ((DispatchWrapper) target).target;
                Logger.error(activity.tag, "upload failed: " + key);
                activity.extraParams.remove(key);
                activity.imagePaths.remove(key);
                activity.refreshImageSlots();
                return;
            }
            default:
                throw new IllegalStateException("KindCallback: kind " + kind + " has no result");
        }
    }
}
