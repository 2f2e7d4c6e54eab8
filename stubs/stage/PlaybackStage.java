// Stand-in for StarrySky's PlaybackStage (under the name this app gives it): one stage of playback and its song.
package stage;

import com.lzx.starrysky.SongInfo;

/** A stage of the player: "IDLE", "BUFFERING", "PLAYING", "PAUSE", "SWITCH" or "ERROR". */
public class PlaybackStage {
    public static final String IDLE = "IDLE";
    public static final String BUFFERING = "BUFFERING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String SWITCH = "SWITCH";
    public static final String ERROR = "ERROR";

    /** The stage name. */
    public String stage = IDLE;
    /** The song the stage belongs to; null when none. */
    public SongInfo songInfo;

    public PlaybackStage() {
    }

    @Override
    public String toString() {
        return "PlaybackStage(stage=" + stage + ", songInfo=" + songInfo + ")";
    }
}
