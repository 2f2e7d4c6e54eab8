/*
 * Adds a LoginData payload to the inherited error code and message, so the token is read through
 * getData().getToken() and the profile through getData().getUserInfo().
 */
package com.evvivo.audio.data.response;

/**
 * Reply to a login (password, code, guest or third-party): data holds the session token and the
 * profile.
 */
public class LoginResponse extends CommonResponse {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }

    /**
     * Nested holder of the two login results. Each field is null until set, and getData() on the
     * outer reply is null until setData is called.
     */
    public static class LoginData {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "LoginData{token='" + token + "', userInfo=" + userInfo + "}";
        }
    }
}
