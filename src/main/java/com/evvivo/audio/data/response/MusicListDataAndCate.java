/*
 * Pairs a category name with the MusicData items under it; MusicListData keeps a list of these as
 * its bottomList.
 */
package com.evvivo.audio.data.response;

import java.util.List;

public class MusicListDataAndCate {
    private String cateName;
    /**
     * Null until setMusicList is called, so callers must treat a missing list apart from an empty
     * one.
     */
    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setMusicList(List<MusicData> musicList) {
        this.musicList = musicList;
    }

    @Override
    public String toString() {
        return "MusicListDataAndCate{" +
                "cateName='" + cateName + '\'' +
                ", musicList=" + musicList +
                '}';
    }
}
