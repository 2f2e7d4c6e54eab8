/*
 * Holds one video entry as six strings with a getter and setter each and no logic; toString prints
 * them all.
 */
package com.evvivo.audio.data.response;

/**
 * One how-to video: a cover image and the playable file, both URLs.
 */
public class VideoData {
    private String id;
    private String name;
    private String image;
    private String filePath;
    /**
     * A plain string, not checked against any set of languages here.
     */
    private String lang;
    /**
     * Stays a string; it is neither parsed nor validated, so its format is whatever was set.
     */
    private String addDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    @Override
    public String toString() {
        return "VideoData{id='" + id + "', name='" + name + "', image='" + image + "', filePath='" + filePath
                + "', lang='" + lang + "', addDate='" + addDate + "'}";
    }
}
