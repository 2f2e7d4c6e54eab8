/*
 * Wraps the profile two levels deep, so callers go through getData().getUserInfo(), and either
 * step returns null when not set.
 */
package com.evvivo.audio.data.response;

/**
 * Reply to the user-info request: data.userInfo holds the profile.
 */
public class UserInfoResponse extends CommonResponse {
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{errorCode=" + getErrorCode() + ", message='" + getMessage() + "', data=" + data + "}";
    }

    /**
     * A holder whose only field is the profile; its toString nests UserInfo's own.
     */
    public static class UserInfoData {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "UserInfoData{userInfo=" + userInfo + "}";
        }
    }
}
