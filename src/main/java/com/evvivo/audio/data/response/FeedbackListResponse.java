package com.evvivo.audio.data.response;

import java.util.List;

/**
 * Reply to the feedback-list request: the signed-in user's entries, newest first.
 */
public class FeedbackListResponse extends CommonResponse {
    private List<FeedbackData> data;

    public List<FeedbackData> getData() {
        return data;
    }

    public void setData(List<FeedbackData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FeedbackListResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }
}
