// Stand-in for StarrySky's PlaylistManager (under the name this app gives it): which song of the play list is current,
// and which comes next.
package playlist;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

import state.PlayState;
import store.EntryStore;

public class PlaylistManager {
    /** The songs of the play list. */
    public final EntryStore binding;
    /** The id of the current song; "" when none. */
    private String currentId = "";

    public PlaylistManager(EntryStore binding) {
        this.binding = binding;
    }

    /** The songs in the order of the current repeat mode: the shuffled copy for shuffle, else as added. */
    private List<SongInfo> songs() {
        int mode = PlayState.current().code;
        if (mode == PlayState.REPEAT_MODE_SHUFFLE && binding.items.size() == binding.entries.size()) {
            return new ArrayList<SongInfo>(binding.items);
        }
        return binding.getValues();
    }

    private int currentIndex(List<SongInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSongId().equals(currentId)) {
                return i;
            }
        }
        return -1;
    }

    /** Makes the song current. */
    public void setCurrent(SongInfo song) {
        currentId = song != null ? song.getSongId() : "";
    }

    /** Whether a song follows the current one. */
    public boolean hasNext() {
        List<SongInfo> list = songs();
        return currentIndex(list) + 1 < list.size();
    }

    /** The song after the current one without moving to it; with wrap, the first after the last. Null when none. */
    public SongInfo peekSong(boolean wrap) {
        List<SongInfo> list = songs();
        if (list.isEmpty()) {
            return null;
        }
        int next = currentIndex(list) + 1;
        if (next >= list.size()) {
            if (!wrap) {
                return null;
            }
            next = 0;
        }
        return list.get(next);
    }

    /** Takes the song out of the play list. */
    public void removeSong(String songId) {
        Object song = binding.entries.remove(songId);
        if (song != null) {
            binding.items.remove(song);
        }
    }
}
