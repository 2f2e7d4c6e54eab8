/*
 * Adds an UploadFileData payload to the inherited error code and message; the uploaded file's path
 * is read through getData().getPath().
 */
package com.evvivo.audio.data.response;

/**
 * Reply to a picture upload: data.path is the URL the server serves the file under.
 */
public class UploadFileResponse extends CommonResponse {
    private UploadFileData data;

    public UploadFileData getData() {
        return data;
    }

    public void setData(UploadFileData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadFileResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }

    /**
     * Holds only the path string, which stays null until set.
     */
    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "UploadFileData{path='" + path + "'}";
        }
    }
}
