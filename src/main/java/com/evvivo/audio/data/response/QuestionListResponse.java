/*
 * Wraps a question list reply: an errorCode and a message beside a QuestionListData that holds the
 * entries and a PageInfo. Because errorCode is an int, it reads 0 if never set, which equals
 * ResponseCode.SUCCESS; ResponseCode.getCodeString can turn a nonzero code into a message.
 */
package com.evvivo.audio.data.response;

import java.util.List;

public class QuestionListResponse {
    private int errorCode;
    private String message;
    /**
     * Null until setData is called, so callers reach the list through getData().getAllData() only
     * after a null check.
     */
    private QuestionListData data;

    public QuestionListData getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(QuestionListData data) {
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
        return "QuestionListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer QuestionListResponse instance.
     */
    public static class QuestionListData {
        private List<QuestionData> allData;
        private PageInfo pageInfo;

        public List<QuestionData> getAllData() {
            return allData;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setAllData(List<QuestionData> allData) {
            this.allData = allData;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        @Override
        public String toString() {
            return "QuestionListData{" +
                    "allData=" + allData +
                    ", pageInfo=" + pageInfo +
                    '}';
        }
    }
}
