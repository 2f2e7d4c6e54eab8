/*
 * Carries the paging details that QuestionListData and VideoListData hold beside their entry
 * lists.
 */
package com.evvivo.audio.data.response;

public class PageInfo {
    /**
     * pageIndex and pageSize are strings while pageCount is an int, so callers must parse the
     * first two before any arithmetic; pageCount is 0 when never set, and nothing here relates the
     * three values.
     */
    private String pageIndex;
    private String pageSize;
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "pageIndex='" + pageIndex + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pageCount=" + pageCount +
                '}';
    }
}
