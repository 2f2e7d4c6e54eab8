package com.evvivo.audio.data.response;

/**
 * Reply to the manual-list request: data.allData holds one ManualInfo per product and language.
 */
public class ManualListResponse extends CommonResponse {
    private ManualInfoFather data;

    public ManualInfoFather getData() {
        return data;
    }

    public void setData(ManualInfoFather data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ManualListResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }
}
