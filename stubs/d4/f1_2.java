// Stand-in for ExoPlayer's StreamVolumeManager (kept under its shrunk name f1_2): follows the volume and mute state of
// one audio stream and reports changes.
package d4;

import android.content.Context;
import android.media.AudioManager;

public final class f1_2 {
    /** Gets the stream volume changes. */
    public interface Listener {
        void onStreamVolumeChanged(int streamVolume, boolean streamMuted);
    }

    private final AudioManager audioManager;
    private final Listener listener;
    private final int streamType;
    private int volume;
    private boolean muted;

    public f1_2(Context context, int streamType, Listener listener) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.streamType = streamType;
        this.listener = listener;
        this.volume = audioManager.getStreamVolume(streamType);
        this.muted = audioManager.isStreamMute(streamType);
    }

    public int getVolume() {
        return volume;
    }

    public boolean isMuted() {
        return muted;
    }

    /** updateVolumeAndNotifyIfChanged */
    public void c() {
        int newVolume = audioManager.getStreamVolume(streamType);
        boolean newMuted = audioManager.isStreamMute(streamType);
        if (volume != newVolume || muted != newMuted) {
            volume = newVolume;
            muted = newMuted;
            listener.onStreamVolumeChanged(newVolume, newMuted);
        }
    }
}
