// Stand-in for StarrySky's SongInfo: only the members this app calls.
package com.lzx.starrysky;

import java.util.Objects;

/** One track to play: its id and the address of its audio. Equal when both are equal. */
public class SongInfo {
    private String songId = "";
    private String songUrl = "";

    public SongInfo() {
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongInfo)) {
            return false;
        }
        SongInfo song = (SongInfo) other;
        return Objects.equals(songId, song.songId) && Objects.equals(songUrl, song.songUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(songId, songUrl);
    }

    @Override
    public String toString() {
        return "SongInfo(songId=" + songId + ", songUrl=" + songUrl + ")";
    }
}
