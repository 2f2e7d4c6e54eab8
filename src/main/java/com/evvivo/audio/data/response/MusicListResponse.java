/*
 * Adds a MusicListData payload to the inherited error code and message; getData() returns null
 * until setData is called.
 */
package com.evvivo.audio.data.response;

/**
 * Reply to the white-noise list request.
 */
public class MusicListResponse extends CommonResponse {
    private MusicListData data;

    public MusicListData getData() {
        return data;
    }

    public void setData(MusicListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MusicListResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }
}
