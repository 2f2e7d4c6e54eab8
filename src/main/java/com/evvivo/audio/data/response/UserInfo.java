/*
 * Carries the profile fields as strings with one getter and setter each; any field not set stays
 * null.
 */
package com.evvivo.audio.data.response;

/**
 * The signed-in user's profile as the server sends it.
 */
public class UserInfo {
    /**
     * The uid is a string, not a number, so it compares as text.
     */
    private String uid;
    private String nickName;
    private String email;
    /**
     * A link to the picture, not the image data itself.
     */
    private String iconUrl;
    private String areaCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public String toString() {
        // All five fields go into the text, email included, and a null one prints as null.
        return "UserInfo{uid='" + uid + "', nickName='" + nickName + "', email='" + email
                + "', iconUrl='" + iconUrl + "', areaCode='" + areaCode + "'}";
    }
}
