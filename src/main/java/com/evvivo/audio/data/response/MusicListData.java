/*
 * Groups music items into three lists: topList and recommendList hold MusicData directly, while
 * bottomList holds MusicListDataAndCate groups, each pairing a category name with its own list.
 */
package com.evvivo.audio.data.response;

import java.util.List;

public class MusicListData {
    private List<MusicData> topList;
    private List<MusicData> recommendList;
    /**
     * All three lists are null until set, so callers must check them before iterating; each getter
     * returns the stored list itself, so changes made through it show in this object.
     */
    private List<MusicListDataAndCate> bottomList;


    public List<MusicListDataAndCate> getBottomList() {
        return bottomList;
    }

    public List<MusicData> getRecommendList() {
        return recommendList;
    }

    public List<MusicData> getTopList() {
        return topList;
    }

    public void setBottomList(List<MusicListDataAndCate> bottomList) {
        this.bottomList = bottomList;
    }

    public void setRecommendList(List<MusicData> recommendList) {
        this.recommendList = recommendList;
    }

    public void setTopList(List<MusicData> topList) {
        this.topList = topList;
    }

    @Override
    public String toString() {
        return "MusicListData{" +
                "topList=" + topList +
                ", recommendList=" + recommendList +
                ", bottomList=" + bottomList +
                '}';
    }
}
