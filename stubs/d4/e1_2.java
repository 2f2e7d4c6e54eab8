// Stand-in for ExoPlayer's SimpleExoPlayer (kept under its shrunk name e1_2): plays one media item through Android's
// MediaPlayer and reports its playback state and errors to its listeners.
package d4;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class e1_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final int REPEAT_MODE_OFF = 0;
    public static final int REPEAT_MODE_ONE = 1;

    private final Context context;
    private final CopyOnWriteArraySet<t0_2> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean prepared;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private int bufferedPercent;

    public e1_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(t0_2 listener) {
        listeners.add(listener);
    }

    public void removeListener(t0_2 listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** Starts loading the media item; the state goes to buffering, then ready (or idle with an error). */
    public void prepare() {
        releasePlayer();
        if (mediaItem == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(f4.b_2.b.a());
        player.setVolume(volume, volume);
        player.setLooping(repeatMode == REPEAT_MODE_ONE);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            setPlaybackState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> setPlaybackState(STATE_ENDED));
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnErrorListener((mp, what, extra) -> {
            fail(j.createForSource(new IOException("MediaPlayer error " + what + "/" + extra)));
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(mediaItem.uri));
            setPlaybackState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e instanceof IOException ? j.createForSource((IOException) e) : j.createForUnexpected((RuntimeException) e));
        }
    }

    /** getPlayWhenReady */
    public boolean O() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && mediaPlayer != null) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    /**
     * ExoPlayer also requires that playback is not suppressed before it reports playing.
     */
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /**
     * A seek before preparation is dropped here, while ExoPlayer keeps the requested position in
     * any state.
     */
    public void seekTo(long positionMs) {
        if (prepared && mediaPlayer != null) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return prepared && mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
    }

    /**
     * Returns 0 while unprepared, where ExoPlayer returns C.TIME_UNSET for an unknown duration.
     */
    public long getDuration() {
        return prepared && mediaPlayer != null ? mediaPlayer.getDuration() : 0L;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    /**
     * The volume is stored and applied as given, while ExoPlayer limits it to the range 0 through
     * 1.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Only REPEAT_MODE_ONE loops here, so any other mode, such as ExoPlayer's REPEAT_MODE_ALL (2),
     * plays the item once, unlike ExoPlayer, where REPEAT_MODE_ALL repeats a single item.
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
    }

    /** getAudioSessionId: the audio session of the prepared MediaPlayer; 0 while there is none. */
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Stops playback; the media item stays and can be prepared again. */
    public void stop() {
        releasePlayer();
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void releasePlayer() {
        prepared = false;
        bufferedPercent = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyState();
        }
    }

    private void fail(j error) {
        releasePlayer();
        for (t0_2 listener : listeners) {
            listener.i(error);
        }
        setPlaybackState(STATE_IDLE);
    }

    private void notifyState() {
        for (t0_2 listener : listeners) {
            listener.t(playbackState, playWhenReady);
        }
    }
}
