package com.evvivo.audio.data.response;

/**
 * The plain server reply: an error code (0 is ResponseCode.SUCCESS) and a message, with no data.
 */
public class CommonResponse {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CommonResponse{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
