/*
 * Wraps a video list reply with the same shape as QuestionListResponse: an errorCode, a message
 * and a nested VideoListData holding entries plus a PageInfo. errorCode is 0 when never set, which
 * matches ResponseCode.SUCCESS.
 */
package com.evvivo.audio.data.response;

import java.util.List;

public class VideoListResponse {
    private int errorCode;
    private String message;
    /**
     * Null until setData is called, so reading getData().getAllData() needs a null check first.
     */
    private VideoListData data;

    public VideoListData getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(VideoListData data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "VideoListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it exists without an outer instance; its allData and pageInfo are also
     * null until set, and toString embeds each one's own toString.
     */
    public static class VideoListData {
        private List<VideoData> allData;
        private PageInfo pageInfo;

        public List<VideoData> getAllData() {
            return allData;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setAllData(List<VideoData> allData) {
            this.allData = allData;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        @Override
        public String toString() {
            return "VideoListData{" +
                    "allData=" + allData +
                    ", pageInfo=" + pageInfo +
                    '}';
        }
    }
}
