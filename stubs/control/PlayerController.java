// Stand-in for StarrySky's PlayerControl and PlaybackManager (under the name this app gives it): plays the songs of
// the play list on one PlayerImpl and turns its states into PlaybackStages for the panel.
package control;

import android.content.Context;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

import app.playback.PlayerHandle;
import app.playback.PlayerImpl;
import app.ui.binding.PlayerPanelBinding;
import interceptor.InterceptorList;
import player.PlaybackConfig;
import playlist.PlaylistManager;
import sdk.SdkBootstrap;
import stage.PlaybackStage;
import store.EntryStore;

public class PlayerController {
    /** The panel that gets each PlaybackStage. */
    public final PlayerPanelBinding panel;
    /** The song of the last published stage; null before the first. */
    public Object currentSong;
    /** Set by stop: while set, the end of a song neither moves through the play list nor publishes a switch. */
    public boolean locked;
    /** The play list. */
    public final PlaylistManager playlist;
    /** The app's interceptors, run after the per-call ones. */
    public final List extraItems;
    /** The interceptors of the next play call. */
    public final InterceptorList interceptorList = new InterceptorList();
    public final PlaybackConfig config;
    private PlayerImpl player;

    public PlayerController(EntryStore store, List appInterceptors, PlayerPanelBinding panel, PlaybackConfig config) {
        this.playlist = new PlaylistManager(store);
        this.extraItems = appInterceptors != null ? appInterceptors : new ArrayList();
        this.panel = panel;
        this.config = config;
    }

    /** The player; null before the first play. */
    public PlayerHandle getPlayer() {
        return player;
    }

    /** Makes the song current and plays it. */
    public void play(SongInfo song) {
        if (song == null) {
            return;
        }
        if (player == null) {
            Context context = SdkBootstrap.context;
            if (context == null) {
                throw new IllegalStateException("The player is not started: no context");
            }
            player = new PlayerImpl(context);
            player.controller = this;
            player.manageFocus = config == null || config.autoManageFocus;
        }
        locked = false;
        playlist.setCurrent(song);
        player.play(song, true);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Stops playback; the play list does not move on. */
    public void stop() {
        locked = true;
        if (player != null) {
            player.stop();
        }
    }

    /** Plays the current song again from its start. */
    public void replay() {
        if (player != null) {
            locked = false;
            player.replay();
        }
    }

    /** Plays the next song of the play list, the first after the last. */
    public void next() {
        SongInfo song = playlist.peekSong(true);
        if (song != null) {
            play(song);
        }
    }

    /** Publishes the player state as a stage: 2 BUFFERING, 3 PLAYING, 4 PAUSE, 6 ERROR, else IDLE. */
    public void notifyState(SongInfo song, int playState) {
        PlaybackStage stage = new PlaybackStage();
        switch (playState) {
            case 2:
                stage.stage = PlaybackStage.BUFFERING;
                break;
            case 3:
                stage.stage = PlaybackStage.PLAYING;
                break;
            case 4:
                stage.stage = PlaybackStage.PAUSE;
                break;
            case 6:
                stage.stage = PlaybackStage.ERROR;
                break;
            default:
                stage.stage = PlaybackStage.IDLE;
                break;
        }
        stage.songInfo = song;
        panel.onPlaybackStageChanged(stage);
    }
}
