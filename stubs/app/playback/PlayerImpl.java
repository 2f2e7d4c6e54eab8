// Stand-in for StarrySky's ExoPlayback (under the name this app gives it): plays one SongInfo on the MediaPlayer-backed
// player d4.e1_2, with audio focus, and reports its states through PlayerEventListener.
package app.playback;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.MediaItem;
import com.lzx.starrysky.SongInfo;

import control.PlayerController;
import d4.e1_2;
import state.PlayState;

public class PlayerImpl implements PlayerHandle {
    private final Context context;
    /** The player; made on the first play. */
    public e1_2 exoPlayer;
    /** The song loaded; null before the first play. */
    public SongInfo songInfo;
    /** The controller that gets this player's states. */
    public PlayerController controller;
    /** Set by a player error until the next song is loaded. */
    public boolean hasError;
    public final PlaybackStats stats = new PlaybackStats();
    /** The id of a song switch in progress; "" when none. */
    public String pendingSwitch = "";
    /** When set, focus changes are not published. */
    public boolean focusEventsMuted;
    /** Whether to ask for audio focus before playing. */
    public boolean manageFocus = true;
    public final AudioFocusManager focusManager = new AudioFocusManager();
    private final PlayerEventListener eventListener = new PlayerEventListener(this);

    public PlayerImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        focusManager.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        focusManager.focusGain = AudioManager.AUDIOFOCUS_GAIN;
        focusManager.focusListener = new AudioFocusListener(focusManager);
        focusManager.player = this;
        focusManager.volume = 1.0F;
    }

    /**
     * Loads the song unless it is the one loaded and still prepared, then plays it (or only loads it without
     * playWhenReady). A single-track loop repeat mode makes the player loop the track itself.
     */
    public void play(SongInfo song, boolean playWhenReady) {
        if (exoPlayer == null) {
            exoPlayer = new e1_2(context);
            exoPlayer.addListener(eventListener);
        }
        PlayState mode = PlayState.current();
        exoPlayer.setRepeatMode(mode.code == PlayState.REPEAT_MODE_ONE && mode.flag ? e1_2.REPEAT_MODE_ONE : e1_2.REPEAT_MODE_OFF);
        boolean sameSong = songInfo != null && song != null && songInfo.getSongId().equals(song.getSongId())
                && songInfo.getSongUrl().equals(song.getSongUrl());
        songInfo = song;
        if (!sameSong || hasError || exoPlayer.getPlaybackState() == e1_2.STATE_IDLE || exoPlayer.getPlaybackState() == e1_2.STATE_ENDED) {
            hasError = false;
            pendingSwitch = song != null ? song.getSongId() : "";
            // Prepared first: the player leaves idle before playWhenReady is reported, so no idle
            // state of the old song reaches the repeat-mode handling.
            exoPlayer.setMediaItem(MediaItem.fromUri(song != null ? song.getSongUrl() : ""));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(playWhenReady);
        } else {
            exoPlayer.setPlayWhenReady(playWhenReady);
        }
        if (manageFocus && playWhenReady) {
            focusManager.requestFocus(exoPlayer.getPlaybackState(), true);
        }
    }

    /** Plays the loaded song again from its start. */
    public void replay() {
        if (songInfo != null) {
            SongInfo song = songInfo;
            songInfo = null;
            play(song, true);
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /** Stops playback and gives up audio focus; the song stays loaded for a later play. */
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        focusManager.abandonFocus();
    }

    public void seekTo(long positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

    /** The playback position in ms; 0 without a player. */
    public long getPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }
}
