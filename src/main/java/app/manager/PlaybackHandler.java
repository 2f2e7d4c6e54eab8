package app.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given looper that MediaPlayManager posts its focus callbacks to; kind names the
 * owner (0 for the media manager, which sends no messages of its own).
 */
public final class PlaybackHandler extends Handler {
    public final int kind;

    public PlaybackHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
